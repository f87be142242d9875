/*
 * Describes one store entry: its type (iIdTTP), product number, cost, percentage discount,
 * version, active flag, update text and the linked ObjProducto. getiCostoConDescuento derives the
 * price after discount. getIdResImagen chooses a mapping class from the range the entry's own id
 * falls in, then resolves the drawable from the linked product's id. A bitmap can also be cached
 * on the entry.
 */
package com.norrorio.memoriabiblico.objeto;

import android.graphics.Bitmap;

import com.norrorio.memoriabiblico.R;

public class ObjTienda {

    private int iId;
    private int iIdTTP;
    private int iProducto;
    private int iCosto;
    private int iDescuento;
    private int iAppVersion;
    private int iActivo;
    private String sActualizado;

    /**
     * Must be set before getIdResImagen is called for an id in one of the mapped ranges, because
     * those branches read its id.
     */
    private ObjProducto oProducto;

    public void setiId(int iId) { this.iId = iId; }

    public void setiIdTTP(int iIdTTP) { this.iIdTTP = iIdTTP; }

    public void setiProducto(int iProducto) { this.iProducto = iProducto; }

    public void setiCosto(int iCosto) { this.iCosto = iCosto; }

    public void setiDescuento(int iDescuento) { this.iDescuento = iDescuento; }

    public void setiAppVersion(int iAppVersion) { this.iAppVersion = iAppVersion; }

    public void setiActivo(int iActivo) { this.iActivo = iActivo; }

    public void setsActualizado(String sActualizado) { this.sActualizado = sActualizado; }

    public void setoProducto(ObjProducto oProducto) { this.oProducto = oProducto; }

    public int getiId() { return iId; }

    public int getiIdTTP() { return iIdTTP; }

    public int getiProducto() { return iProducto; }

    public int getiCosto() { return iCosto; }

    public int getiDescuento() { return iDescuento; }

    public int getiAppVersion() { return iAppVersion; }

    public int getiActivo() { return iActivo; }

    /**
     * Never returns null, so toString and callers can use the value without a null check.
     */
    public String getsActualizado() { return (sActualizado == null)? "" : sActualizado; }

    public ObjProducto getoProducto() { return oProducto; }

    /**
     * Treats iDescuento as a percentage and truncates the discount amount toward zero. For
     * example, cost 250 and discount 15 give 3750, then 37.5, cut to 37, for a price of 213.
     * Discount 0 leaves the full cost, and 100 gives 0.
     */
    public int getiCostoConDescuento() {
        double dbl = getiCosto() * getiDescuento();
        return getiCosto() - (int) (dbl * 0.01 );
    }

    /**
     * The entry's own id chooses the mapping: 1001–1020 use ObjFondo, 5001–5015 use ObjAplicacion,
     * 8001–8008 use ObjObjeto and 3006–3050 use ObjContenido. Any other id, including 3001–3005,
     * returns objeto_0 without reading oProducto. For example, entry 1005 with product id 12
     * resolves the image that ObjFondo maps to id 12.
     */
    public int getIdResImagen() {
        int iRes;
        switch (getiId())
        {
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
            case 1009:
            case 1010:
            case 1011:
            case 1012:
            case 1013:
            case 1014:
            case 1015:
            case 1016:
            case 1017:
            case 1018:
            case 1019:
            case 1020:
                // A temporary object built only to reuse its id-to-drawable mapping. It is not
                // stored anywhere.
                ObjFondo oFondo = new ObjFondo();
                oFondo.setiId(oProducto.getiId());
                iRes = oFondo.getIdResImagen();
                break;

            case 5001:
            case 5002:
            case 5003:
            case 5004:
            case 5005:
            case 5006:
            case 5007:
            case 5008:
            case 5009:
            case 5010:
            case 5011:
            case 5012:
            case 5013:
            case 5014:
            case 5015:
                ObjAplicacion oApp = new ObjAplicacion();
                oApp.setiId(oProducto.getiId());
                iRes = oApp.getIdResImagen();
                break;

            case 8001:
            case 8002:
            case 8003:
            case 8004:
            case 8005:
            case 8006:
            case 8007:
            case 8008:
                ObjObjeto oObjeto = new ObjObjeto();
                oObjeto.setiId(oProducto.getiId());
                iRes = oObjeto.getIdResImagen();
                break;

            case 3006:
            case 3007:
            case 3008:
            case 3009:
            case 3010:
            case 3011:
            case 3012:
            case 3013:
            case 3014:
            case 3015:
            case 3016:
            case 3017:
            case 3018:
            case 3019:
            case 3020:
            case 3021:
            case 3022:
            case 3023:
            case 3024:
            case 3025:
            case 3026:
            case 3027:
            case 3028:
            case 3029:
            case 3030:
            case 3031:
            case 3032:
            case 3033:
            case 3034:
            case 3035:
            case 3036:
            case 3037:
            case 3038:
            case 3039:
            case 3040:
            case 3041:
            case 3042:
            case 3043:
            case 3044:
            case 3045:
            case 3046:
            case 3047:
            case 3048:
            case 3049:
            case 3050:
                ObjContenido oContenido = new ObjContenido();
                oContenido.setiId(oProducto.getiId());
                iRes = oContenido.getIdResImagen();
                break;

            default: iRes = R.drawable.objeto_0; break;
        }
        return iRes;
    }

    /**
     * Leaves out oProducto and the cached bitmap. A null update text prints as empty quotes
     * because it goes through getsActualizado.
     */
    @Override
    public String toString() {
        return "ObjTienda{" +
                "iId=" + iId +
                ", iIdTTP=" + iIdTTP +
                ", iProducto=" + iProducto +
                ", iCosto=" + iCosto +
                ", iDescuento=" + iDescuento +
                ", iAppVersion=" + iAppVersion +
                ", iActivo=" + iActivo +
                ", sActualizado='" + getsActualizado() + '\'' +
                '}';
    }

    // OBJETO --------------------------------------------------------------------------------------

    private Bitmap bitImagen;
    /**
     * Nothing in this class fills or reads this field; it is independent of getIdResImagen.
     */
    public void setBitImagen(Bitmap bitImagen) { this.bitImagen = bitImagen; }
    public Bitmap getBitImagen() { return bitImagen; }
}
