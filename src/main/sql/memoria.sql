-- Game database. The build turns this file into the asset memoria.db (sqlite3 memoria.db < memoria.sql),
-- which ConeccionSQLite copies on the first start.
-- Ids and numbers are INTEGER: the Dat* classes bind every value as text ('5') and compare it with
-- = and <=, which only works on columns with INTEGER affinity.

BEGIN TRANSACTION;

-- Chapters. Main lists Id_Pro 0 (free) and 3 (store); a store chapter is sold by Tienda 3000 + Id_Con.
CREATE TABLE Contenido (
    Id_Con          INTEGER PRIMARY KEY,
    Id_Usu          INTEGER,
    Id_Pro          INTEGER,
    Con_Nombre      TEXT,
    Con_Descripcion TEXT,
    Con_Modificado  INTEGER
);

-- Boards: Tab_Columna x Tab_Fila = 2 x Tab_Pieza + Tab_Obstaculo + Tab_Vacio; Tab_Fila picks i_pieza_2..5.
CREATE TABLE Tablero (
    Id_Tab        INTEGER PRIMARY KEY,
    Tab_Nombre    TEXT,
    Tab_Columna   INTEGER,
    Tab_Fila      INTEGER,
    Tab_Pieza     INTEGER,
    Tab_Obstaculo INTEGER,
    Tab_Vacio     INTEGER
);

-- Scenes. Id_Esc runs 1..N with no gap (the scene list is read by position). Esc_Piezas holds
-- 'id|id|...' (Pieza ids, at least Tab_Pieza and at most six); Esc_Obstaculos holds one Pieza id of
-- 601 or more, or NULL when the board has no obstacle. Esc_Puntos is the points that unlock the scene.
CREATE TABLE Escena (
    Id_Esc          INTEGER PRIMARY KEY,
    Id_Con          INTEGER,
    Id_JTi          INTEGER,
    Id_Tab          INTEGER,
    Esc_Nombre      TEXT,
    Esc_Descripcion TEXT,
    Esc_Imagen      TEXT,
    Esc_Puntos      INTEGER,
    Esc_Piezas      TEXT,
    Esc_Obstaculos  TEXT,
    Esc_Reto        INTEGER
);

-- Cards. Pza_Imagen is the asset imagenes/pieza/<Pza_Imagen>.png; ids of 601 and up are obstacles.
CREATE TABLE Pieza (
    Id_Pza          INTEGER PRIMARY KEY,
    Pza_Nombre      TEXT,
    Pza_Descripcion TEXT,
    Pza_Imagen      TEXT
);

-- Card backs, ids 1..N (N <= 20): the id picks the drawable carta_cerrada_NN.
CREATE TABLE Fondo (
    Id_Fon     INTEGER PRIMARY KEY,
    Fon_Nombre TEXT,
    Fon_Imagen TEXT
);

-- Bag items. The game looks up ids 1 to 7; Obj_Energia is the energy one use costs.
CREATE TABLE Objeto (
    Id_Obj          INTEGER PRIMARY KEY,
    Obj_Nombre      TEXT,
    Obj_Descripcion TEXT,
    Obj_Energia     INTEGER
);

-- Store. Id_TTP 1 Fondo, 3 Contenido, 5 Aplicacion, 8 Objeto; Tie_Producto is the id in that table
-- and Id_Tie is 1000, 3000, 5000 or 8000 + Tie_Producto.
CREATE TABLE Tienda (
    Id_Tie         INTEGER PRIMARY KEY,
    Id_TTP         INTEGER,
    Tie_Producto   INTEGER,
    Tie_Costo      INTEGER,
    Tie_Descuento  INTEGER,
    Tie_AppVersion INTEGER,
    Tie_Activo     INTEGER
);

-- Achievements. Id_LTi is the kind (ObjConstante.LOGRO_*); the player sees the lowest level not reached.
CREATE TABLE Logro (
    Id_Log          INTEGER PRIMARY KEY,
    Id_LTi          INTEGER,
    Log_Nombre      TEXT,
    Log_Descripcion TEXT,
    Log_Nivel       INTEGER,
    Log_Puntos      INTEGER,
    Log_Objetivo    INTEGER,
    Log_Activo      INTEGER
);

-- News. Nov_Imagen is a Base64 PNG; Nov_Link is the package id of the store page.
CREATE TABLE Novedad (
    Id_Nov          INTEGER PRIMARY KEY,
    Nov_Nombre      TEXT,
    Nov_Descripcion TEXT,
    Nov_Imagen      TEXT,
    Nov_Link        TEXT,
    Nov_Activo      INTEGER
);

CREATE TABLE Categoria (
    Id_Cat     INTEGER PRIMARY KEY,
    Cat_Nombre TEXT,
    Cat_Imagen TEXT,
    Cat_Idioma TEXT
);

-- Apps that pay coins once installed (store type 5). Apl_Link is the package id.
CREATE TABLE Aplicacion (
    Id_Apl          INTEGER PRIMARY KEY,
    Id_Cat          INTEGER,
    Apl_Nombre      TEXT,
    Apl_Descripcion TEXT,
    Apl_Imagen      TEXT,
    Apl_Link        TEXT,
    Apl_Activo      INTEGER
);


INSERT INTO Contenido (Id_Con, Id_Usu, Id_Pro, Con_Nombre, Con_Descripcion, Con_Modificado) VALUES
    (1, 0, 0, 'La creación', 'Dios hace el cielo y la tierra.', 0),
    (2, 0, 0, 'El arca', 'Noé y los animales en el arca.', 0),
    (6, 0, 3, 'David y Goliat', 'Un pastor frente a un gigante.', 0);

INSERT INTO Tablero (Id_Tab, Tab_Nombre, Tab_Columna, Tab_Fila, Tab_Pieza, Tab_Obstaculo, Tab_Vacio) VALUES
    (1, '2 x 2', 2, 2, 2, 0, 0),
    (2, '3 x 2', 3, 2, 3, 0, 0),
    (3, '3 x 3', 3, 3, 4, 1, 0),
    (4, '4 x 3', 4, 3, 6, 0, 0),
    (5, '3 x 4', 3, 4, 5, 1, 1),
    (6, '3 x 5', 3, 5, 6, 1, 2);

INSERT INTO Pieza (Id_Pza, Pza_Nombre, Pza_Descripcion, Pza_Imagen) VALUES
    (1, 'Sol', 'Alumbra el día.', 'sol'),
    (2, 'Luna', 'Alumbra la noche.', 'luna'),
    (3, 'Estrella', 'Brilla en el cielo.', 'estrella'),
    (4, 'Pez', 'Nada en el mar.', 'pez'),
    (5, 'Árbol', 'Da fruto y sombra.', 'arbol'),
    (6, 'Ave', 'Vuela sobre la tierra.', 'ave'),
    (7, 'Arca', 'La barca grande de Noé.', 'arca'),
    (8, 'Paloma', 'Vuelve con una rama de olivo.', 'paloma'),
    (9, 'Arcoíris', 'La señal de la promesa.', 'arcoiris'),
    (10, 'León', 'Entra al arca con su pareja.', 'leon'),
    (11, 'Elefante', 'Un animal muy grande.', 'elefante'),
    (12, 'Oveja', 'Sube al arca con el rebaño.', 'oveja'),
    (13, 'Honda', 'El arma del pastor.', 'honda'),
    (14, 'Piedra', 'Lisa, tomada del arroyo.', 'piedra'),
    (15, 'Arpa', 'David toca para el rey.', 'arpa'),
    (16, 'Corona', 'La corona del rey.', 'corona'),
    (17, 'Escudo', 'El escudo del gigante.', 'escudo'),
    (18, 'Lanza', 'La lanza del gigante.', 'lanza'),
    (601, 'Serpiente', 'Un obstáculo: no tiene pareja.', 'serpiente');

-- Id_JTi: 1 normal, 2 turnos, 3 tiempo, 4 obstaculos, 5 turnos con obstaculos, 6 tiempo con obstaculos.
INSERT INTO Escena (Id_Esc, Id_Con, Id_JTi, Id_Tab, Esc_Nombre, Esc_Descripcion, Esc_Imagen, Esc_Puntos, Esc_Piezas, Esc_Obstaculos, Esc_Reto) VALUES
    (1, 1, 1, 1, 'La luz', 'Dios separa la luz de la oscuridad.', 'vacio', 0, '1|2', NULL, 0),
    (2, 1, 1, 2, 'El cielo', 'El sol, la luna y las estrellas.', 'vacio', 30, '1|2|3', NULL, 0),
    (3, 1, 2, 2, 'Los mares', 'Las aguas se llenan de peces.', 'vacio', 60, '2|3|4', NULL, 0),
    (4, 1, 3, 2, 'La tierra', 'Crecen los árboles.', 'vacio', 90, '3|4|5', NULL, 0),
    (5, 1, 4, 3, 'Las aves', 'Las aves vuelan en el cielo.', 'vacio', 120, '1|4|5|6', '601', 0),
    (6, 1, 5, 3, 'El huerto', 'Un jardín con todo lo creado.', 'vacio', 150, '2|3|5|6', '601', 1),
    (7, 2, 6, 3, 'La madera', 'Noé construye el arca.', 'vacio', 180, '7|8|9|10', '601', 0),
    (8, 2, 1, 4, 'Las parejas', 'Los animales entran de dos en dos.', 'vacio', 210, '7|8|9|10|11|12', NULL, 0),
    (9, 2, 2, 4, 'La lluvia', 'Llueve cuarenta días.', 'vacio', 240, '7|8|9|10|11|12', NULL, 0),
    (10, 2, 3, 4, 'El diluvio', 'El agua cubre la tierra.', 'vacio', 270, '7|8|9|10|11|12', NULL, 0),
    (11, 2, 4, 5, 'La paloma', 'La paloma trae una rama.', 'vacio', 300, '8|9|10|11|12', '601', 0),
    (12, 2, 5, 5, 'El arcoíris', 'La señal de la promesa.', 'vacio', 330, '7|9|10|11|12', '601', 1),
    (13, 6, 6, 6, 'El pastor', 'David cuida las ovejas.', 'vacio', 360, '13|14|15|16|17|18', '601', 0),
    (14, 6, 5, 6, 'El gigante', 'Una piedra vence al gigante.', 'vacio', 390, '13|14|15|16|17|18', '601', 0);

INSERT INTO Fondo (Id_Fon, Fon_Nombre, Fon_Imagen) VALUES
    (1, 'Fondo 1', 'carta_cerrada_01'),
    (2, 'Fondo 2', 'carta_cerrada_02'),
    (3, 'Fondo 3', 'carta_cerrada_03'),
    (4, 'Fondo 4', 'carta_cerrada_04');

INSERT INTO Objeto (Id_Obj, Obj_Nombre, Obj_Descripcion, Obj_Energia) VALUES
    (1, 'Turno extra', 'Suma un turno.', 2),
    (2, 'Tiempo extra', 'Suma diez segundos.', 2),
    (3, 'Ver una carta', 'Muestra una carta un segundo.', 1),
    (4, 'Cartas vistas', 'Marca las cartas que ya viste.', 1),
    (5, 'Ver obstáculos', 'Marca las cartas obstáculo.', 1),
    (6, 'Cambio', 'Cambia energía por una moneda.', 30),
    (7, 'Pasar obstáculo', 'Sigue el juego tras un obstáculo.', 2);

INSERT INTO Tienda (Id_Tie, Id_TTP, Tie_Producto, Tie_Costo, Tie_Descuento, Tie_AppVersion, Tie_Activo) VALUES
    (1001, 1, 1, 20, 0, 1, 1),
    (1002, 1, 2, 30, 10, 1, 1),
    (1003, 1, 3, 40, 0, 1, 1),
    (3006, 3, 6, 100, 0, 1, 1),
    (5001, 5, 1, 20, 0, 1, 1),
    (8001, 8, 1, 10, 0, 1, 1),
    (8002, 8, 2, 10, 0, 1, 1),
    (8003, 8, 3, 15, 0, 1, 1),
    (8004, 8, 4, 15, 0, 1, 1),
    (8005, 8, 5, 15, 0, 1, 1),
    (8006, 8, 6, 20, 0, 1, 1),
    (8007, 8, 7, 10, 0, 1, 1);

-- Id_LTi: 4 compras, 6 compartidos, 7 sesiones, 14 puntos, 19 cartas encontradas.
INSERT INTO Logro (Id_Log, Id_LTi, Log_Nombre, Log_Descripcion, Log_Nivel, Log_Puntos, Log_Objetivo, Log_Activo) VALUES
    (1, 4, 'Primera compra', 'Compra algo en la tienda.', 1, 10, 1, 1),
    (2, 4, 'Buen cliente', 'Compra tres cosas.', 2, 20, 3, 1),
    (3, 4, 'Gran cliente', 'Compra seis cosas.', 3, 30, 6, 1),
    (4, 6, 'Compartir', 'Comparte el juego una vez.', 1, 10, 1, 1),
    (5, 6, 'Buen amigo', 'Comparte el juego tres veces.', 2, 20, 3, 1),
    (6, 6, 'Gran amigo', 'Comparte el juego cinco veces.', 3, 30, 5, 1),
    (7, 7, 'Visitante', 'Juega tres días.', 1, 10, 3, 1),
    (8, 7, 'Constante', 'Juega siete días.', 2, 20, 7, 1),
    (9, 7, 'Fiel', 'Juega quince días.', 3, 30, 15, 1),
    (10, 14, 'Cien puntos', 'Reúne 100 puntos.', 1, 10, 100, 1),
    (11, 14, 'Quinientos puntos', 'Reúne 500 puntos.', 2, 20, 500, 1),
    (12, 14, 'Tres mil puntos', 'Reúne 3000 puntos.', 3, 30, 3000, 1),
    (13, 19, 'Coleccionista', 'Encuentra cuatro cartas.', 1, 10, 4, 1),
    (14, 19, 'Buen ojo', 'Encuentra diez cartas.', 2, 20, 10, 1),
    (15, 19, 'Todas las cartas', 'Encuentra las dieciocho cartas.', 3, 30, 18, 1);

INSERT INTO Novedad (Id_Nov, Nov_Nombre, Nov_Descripcion, Nov_Imagen, Nov_Link, Nov_Activo) VALUES
    (1, 'Otro juego', 'Prueba nuestro otro juego.', 'iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPwWR+AFTEMLQkAVKhSwf/HEg8AAAAASUVORK5CYII=', 'example.juegos.otrojuego', 1);

INSERT INTO Categoria (Id_Cat, Cat_Nombre, Cat_Imagen, Cat_Idioma) VALUES
    (1, 'Juegos', '', 'es');

INSERT INTO Aplicacion (Id_Apl, Id_Cat, Apl_Nombre, Apl_Descripcion, Apl_Imagen, Apl_Link, Apl_Activo) VALUES
    (1, 1, 'Otro juego', 'Instálalo y gana monedas.', '', 'example.juegos.otrojuego', 1);

COMMIT;
