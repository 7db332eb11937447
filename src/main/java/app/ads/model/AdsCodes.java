package app.ads.model;

import a.g.e.z.b;

/**
 * Campos que a API retorna com os ids dos anúncios: banner, interstitial, native e pub.
 */
public final class AdsCodes {
    @b("banner")
    private String bannerId;
    @b("interstitial")
    private String interstitialId;
    @b("native")
    private String nativeId;
    @b("pub")
    private String pub;

    public final String getBannerId() {
        return this.bannerId;
    }

    public final String getInterstitialId() {
        return this.interstitialId;
    }


    public final String getPub() {
        return this.pub;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdsCodes) {
                AdsCodes codes = (AdsCodes) other;
                if (i.i.b.b.a(this.bannerId, codes.bannerId) && i.i.b.b.a(this.interstitialId, codes.interstitialId) && i.i.b.b.a(this.nativeId, codes.nativeId) && i.i.b.b.a(this.pub, codes.pub)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.bannerId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.interstitialId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.nativeId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.pub;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "AdsCodes(bannerId=" + this.bannerId + ", interstitialId=" + this.interstitialId + ", nativeId=" + this.nativeId + ", pub=" + this.pub + ")";
    }
}
