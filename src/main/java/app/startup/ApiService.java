package app.startup;

import app.ads.model.AdsCodesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit endpoint that fetches ad codes from a full URL given per call.
 */
public interface ApiService {
    @GET
    Call<AdsCodesResponse> fetchUrl(@Url String url);
}
