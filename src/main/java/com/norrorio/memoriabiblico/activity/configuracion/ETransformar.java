package com.norrorio.memoriabiblico.activity.configuracion;

public enum ETransformar {
    NORMAL, GIRAR45, GIRAR315, VOLTEAR, VOLTEAR_GIRAR, TODO
}
