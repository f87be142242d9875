/*
 * Carries the values of one game in a plain mutable holder: int counters and scores, the bVictoria
 * flag, the sPersonaje string and an ETipoJuego. It has no logic, so whatever one part of the
 * program sets is exactly what another part reads back, with no derived or clamped values in
 * between.
 */
package com.norrorio.memoriabiblico.objeto;

import com.norrorio.memoriabiblico.activity.configuracion.ETipoJuego;

/**
 * Before any setter runs, every int is 0, bVictoria is false, and sPersonaje and eTipoJuego are
 * null. Callers of geteTipoJuego and getsPersonaje must allow for null.
 */
public class ObjJuego {
    private int iCapitulo;
    private int iAventura;
    private int iInicio;
    private int iFin;
    private int iTiempo;
    /**
     * iPuntos, iPuntosEstrellas, iPuntosAventura and iMultiplicador are separate fields, and no
     * method here multiplies or sums them.
     */
    private int iPuntos;
    private int iPuntosEstrellas;
    private int iMultiplicador;
    private int iEnergia;
    private int iMoneda;
    /**
     * iTurnos and iTurnosExtra are stored apart and nothing adds one to the other, so any total
     * has to be worked out by the caller.
     */
    private int iTurnos;
    private int iTurnosExtra;
    private int iPuntosAventura;
    private boolean bVictoria;
    private String sPersonaje;
    private ETipoJuego eTipoJuego;

    public ETipoJuego geteTipoJuego() {
        return eTipoJuego;
    }

    public void seteTipoJuego(ETipoJuego eTipoJuego) {
        this.eTipoJuego = eTipoJuego;
    }

    public int getiCapitulo() {
        return iCapitulo;
    }

    public void setiCapitulo(int iCapitulo) {
        this.iCapitulo = iCapitulo;
    }

    public int getiAventura() {
        return iAventura;
    }

    public void setiAventura(int iAventura) {
        this.iAventura = iAventura;
    }

    public int getiPuntos() {
        return iPuntos;
    }

    /**
     * Like every setter in this class, it accepts any int, including negatives, without checks.
     */
    public void setiPuntos(int iPuntos) {
        this.iPuntos = iPuntos;
    }

    public int getiEnergia() {
        return iEnergia;
    }

    public void setiEnergia(int iEnergia) {
        this.iEnergia = iEnergia;
    }

    public int getiMoneda() {
        return iMoneda;
    }

    public void setiMoneda(int iMoneda) {
        this.iMoneda = iMoneda;
    }

    public int getiTurnos() {
        return iTurnos;
    }

    public void setiTurnos(int iTurnos) {
        this.iTurnos = iTurnos;
    }

    public int getiPuntosEstrellas() {
        return iPuntosEstrellas;
    }

    public void setiPuntosEstrellas(int iPuntosEstrellas) {
        this.iPuntosEstrellas = iPuntosEstrellas;
    }

    public int getiMultiplicador() {
        return iMultiplicador;
    }

    public void setiMultiplicador(int iMultiplicador) {
        this.iMultiplicador = iMultiplicador;
    }

    public int getiFin() {
        return iFin;
    }

    public void setiFin(int iFin) {
        this.iFin = iFin;
    }

    public int getiInicio() {
        return iInicio;
    }

    public void setiInicio(int iInicio) {
        this.iInicio = iInicio;
    }

    public boolean isbVictoria() {
        return bVictoria;
    }

    public void setbVictoria(boolean bVictoria) {
        this.bVictoria = bVictoria;
    }

    public String getsPersonaje() {
        return sPersonaje;
    }

    public void setsPersonaje(String sPersonaje) {
        this.sPersonaje = sPersonaje;
    }

    public int getiTiempo() {
        return iTiempo;
    }

    public void setiTiempo(int iTiempo) {
        this.iTiempo = iTiempo;
    }

    public int getiTurnosExtra() {
        return iTurnosExtra;
    }

    public void setiTurnosExtra(int iTurnosExtra) {
        this.iTurnosExtra = iTurnosExtra;
    }

    public int getiPuntosAventura() {
        return iPuntosAventura;
    }

    public void setiPuntosAventura(int iPuntosAventura) {
        this.iPuntosAventura = iPuntosAventura;
    }
}
