package app.startup;

import app.ads.model.AdsCodesResponse;

import m.h0.y;

public interface ApiService {
    @m.h0.f_2
    m.d<AdsCodesResponse> fetchUrl(@y String url);
}
