/*
 * Named upper limits, each pairing a label with a cap.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public enum ELimite {
    PIEZA("PIEZA", 99),
    ENERGIA("ENERGIA", 100),

    MONEDAS("MONEDAS", 999999),
    /**
     * Too large for int, so the long constructor runs and getiValor returns 0; callers must read
     * getiValorLong.
     */
    PUNTOS("PUNTOS", 999999999999999999L);

    private final String sNombre;
    private final int iValor;
    private final long iValorLong;

    ELimite(String sNombre, int iValor) {
        this.sNombre = sNombre;
        this.iValor = iValor;
        // Widening copy lets getiValorLong serve every constant, int-capped ones included.
        iValorLong = iValor;
    }

    ELimite(String sNombre, long iValorLong) {
        this.sNombre = sNombre;
        this.iValor = 0;
        this.iValorLong = iValorLong;
    }

    public int getiValor() {
        return iValor;
    }

    public long getiValorLong() {
        return iValorLong;
    }

    public String getsNombre() {
        return sNombre;
    }
}
