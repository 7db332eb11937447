/*
 * Gson model of the ad unit ids with value equality over all four fields, so two parsed results
 * compare by content rather than by identity.
 */
package app.ads.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Campos que a API retorna com os ids dos anúncios: banner, interstitial, native e pub.
 */
public final class AdsCodes {
    @SerializedName("banner")
    private String bannerId;
    @SerializedName("interstitial")
    private String interstitialId;
    @SerializedName("native")
    private String nativeId;
    @SerializedName("pub")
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

    /**
     * The same instance is equal at once; otherwise the result is true only for another AdsCodes
     * whose four fields all match, with null matching null.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdsCodes) {
                AdsCodes codes = (AdsCodes) other;
                if (Objects.equals(this.bannerId, codes.bannerId) && Objects.equals(this.interstitialId, codes.interstitialId) && Objects.equals(this.nativeId, codes.nativeId) && Objects.equals(this.pub, codes.pub)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the field hashes in the order banner, interstitial, native, pub as ((b*31 + i)*31 +
     * n)*31 + p, with a null field counting as 0. All-null codes hash to 0, and objects that are
     * equal hash alike.
     */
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
