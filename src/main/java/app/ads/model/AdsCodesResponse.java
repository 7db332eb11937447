/*
 * Gson model of the server reply: a status string plus the nested AdsCodes under "response",
 * compared and hashed by both fields.
 */
package app.ads.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Classe que representa a resposta do servidor com o id para os anúncios.
 */
public final class AdsCodesResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("response")
    private AdsCodes codes;

    public final AdsCodes getCodes() {
        return this.codes;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Equal when both status and codes match through Objects.equals, which hands the codes check
     * to AdsCodes.equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdsCodesResponse) {
                AdsCodesResponse response = (AdsCodesResponse) other;
                if (Objects.equals(this.status, response.status) && Objects.equals(this.codes, response.codes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes status hash * 31 + codes hash, with nulls counting as 0, over the same fields that
     * equals uses.
     */
    public int hashCode() {
        String statusValue = this.status;
        int result = (statusValue != null ? statusValue.hashCode() : 0) * 31;
        AdsCodes codesValue = this.codes;
        return result + (codesValue != null ? codesValue.hashCode() : 0);
    }

    public String toString() {
        return "AdsCodesResponse(status=" + this.status + ", codes=" + this.codes + ")";
    }
}
