package app.ads.model;

import a.g.e.z.b;

/**
 * Classe que representa a resposta do servidor com o id para os anúncios.
 */
public final class AdsCodesResponse {
    @b("status")
    private String status;
    @b("response")
    private AdsCodes codes;

    public final AdsCodes getCodes() {
        return this.codes;
    }

    public final String getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdsCodesResponse) {
                AdsCodesResponse response = (AdsCodesResponse) other;
                if (i.i.b.b.a(this.status, response.status) && i.i.b.b.a(this.codes, response.codes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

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
