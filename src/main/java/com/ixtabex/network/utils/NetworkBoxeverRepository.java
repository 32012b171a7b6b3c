/*
 * Implements BoxeverRepository over one Retrofit client built in the static initializer, with its
 * host and client key read from ConfigsProvider when the class loads. Each fetch method logs the
 * request as JSON and enqueues the call asynchronously. It then returns a LiveData at once, which
 * later receives the extracted value, or null on network failure or an empty body. init and
 * sendEvent report through a ServiceLoadListener instead. sendEvent treats only an "ok" status as
 * success and otherwise reads the status from the error body.
 */
package com.ixtabex.network.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.home.destinations.model.PopularDestination;
import com.ixtabex.home.destinations.model.PopularDestinationResponse;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.interfaces.BoxeverRepository;
import com.ixtabex.network.model.boxever.BoxeverResponse;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;
import com.ixtabex.network.model.boxever.messages.PopularDestinations;
import com.ixtabex.network.model.boxever.messages.PromotionalTileMessage;
import com.ixtabex.network.model.boxever.messages.RecentSearchesMessage;
import com.ixtabex.network.model.promotions.model.PromotionalTile;
import com.ixtabex.network.model.promotions.model.PromotionalTileResponse;
import com.ixtabex.search.recentsearch.model.RecentSearchesResponse;
import com.ixtabex.search.recentsearch.view.adapter.RecentSearch;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkBoxeverRepository implements BoxeverRepository {
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * Read once during class initialization, so the service configuration must already be
     * available when this class is first used.
     */
    private static final String CLIENT_KEY = ConfigsProvider.getConfigs().getServiceConfig().getBoxeverClientId();
    private static final Retrofit retrofit;

    static {
        // BODY level logs complete request and response bodies, including the serialized messages.
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Read, write and connect timeouts are each 120000 ms, two minutes.
        final OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .writeTimeout(120000, TimeUnit.MILLISECONDS)
                .connectTimeout(120000, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        // The base URL comes from the configured Boxever host; a host that Retrofit cannot parse
        // as a URL makes class initialization fail.
        retrofit = new Retrofit.Builder()
                .baseUrl(ConfigsProvider.getConfigs().getServiceConfig().getBoxeverHost())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(new retrofit2.Converter.Factory() {
                    @Override
                    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

                        return (retrofit2.Converter<ResponseBody, BoxeverResponse>) value -> JsonUtils.fromJson(value.byteStream(), BoxeverResponse.class);
                    }
                })
                .client(client)
                .build();

    }

    /**
     * Accepts a raw Response so the callbacks can pass theirs unchanged to getStatus.
     */
    static String getResponseStatus(Response response) {
        return getStatus(response);
    }

    /**
     * URL-encodes the object's toString as UTF-8, so "{}" becomes "%7B%7D"; it returns "" if the
     * charset is unavailable.
     */
    private static String getEncodedMessage(final Object object) {
        try {
            return URLEncoder.encode(object.toString(), CHARSET_NAME);
        } catch (final UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Parses the error body as a BoxeverResponse and returns its status; a successful response has
     * no error body, so the resulting exception is logged and "" is returned, as for any parse
     * failure.
     */
    private static String getStatus(final retrofit2.Response<BoxeverResponse> response) {
        try {
            final BoxeverResponse errorResponse = JsonUtils.fromJson(response.errorBody().byteStream(), BoxeverResponse.class);
            return errorResponse.getStatus();
        } catch (Exception e) {
            LogUtils2.logException(e);
            return "";
        }
    }

    /**
     * The LiveData holds no value until the callback posts one, and postValue lets that happen
     * from any thread.
     */
    @Override
    public LiveData<List<PopularDestination>> getPopularDestinations(PopularDestinations popularDestinations) {
        LogUtils.i("BOXEVER - getPopularDestinations\nREQUEST - \n" + JsonUtils.toJson(popularDestinations));
        final MutableLiveData<List<PopularDestination>> responseLiveData = new MutableLiveData<>();
        // A new service proxy is created from the shared Retrofit on each request.
        retrofit.create(BoxeverService.class)
                .getPopularDestinations(popularDestinations)
                .enqueue(new Callback<PopularDestinationResponse>() {
                    @Override
                    public void onFailure(@NonNull final Call<PopularDestinationResponse> call, @NonNull final Throwable t) {
                        LogUtils.i("BOXEVER - getPopularDestinations\nRESPONSE (fail)- \n" + t.toString());
                        responseLiveData.postValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull final Call<PopularDestinationResponse> call,
                                           @NonNull final Response<PopularDestinationResponse> response) {

                        // Retrofit leaves the body null for non-2xx responses, so HTTP errors also
                        // post null here.
                        if (response.body() != null) {
                            LogUtils.i("BOXEVER - getPopularDestinations\nRESPONSE - \n" + JsonUtils.toJson(response.body()));
                            responseLiveData.postValue(response.body().getPopularDestinations());
                        } else {
                            LogUtils.i("BOXEVER - getPopularDestinations\nRESPONSE - null");
                            responseLiveData.postValue(null);
                        }
                    }
                });
        return responseLiveData;
    }

    @Override
    public LiveData<PromotionalTile> getPromotionalTile(PromotionalTileMessage promotionalTileMessage) {
        LogUtils.i("BOXEVER - getPromotionalTile\nREQUEST - \n" + JsonUtils.toJson(promotionalTileMessage));
        final MutableLiveData<PromotionalTile> responseLiveData = new MutableLiveData<>();
        retrofit.create(BoxeverService.class)
                .getPromotionalTile(promotionalTileMessage)
                .enqueue(new Callback<PromotionalTileResponse>() {
                    @Override
                    public void onFailure(@androidx.annotation.NonNull final Call<PromotionalTileResponse> call, @androidx.annotation.NonNull final Throwable t) {
                        LogUtils.i("BOXEVER - getPromotionalTile\nRESPONSE (fail)- \n" + t.toString());
                        responseLiveData.postValue(null);
                    }

                    @Override
                    public void onResponse(@androidx.annotation.NonNull final Call<PromotionalTileResponse> call,
                                           @androidx.annotation.NonNull final Response<PromotionalTileResponse> response) {

                        // Only the first tile is delivered; a missing or empty tile list posts
                        // null.
                        if (response.body() != null
                                && response.body().getMobAppHPtile() != null
                                && !response.body().getMobAppHPtile().isEmpty()) {
                            LogUtils.i("BOXEVER - getPromotionalTile\nRESPONSE - \n" + JsonUtils.toJson(response.body()));
                            responseLiveData.postValue(response.body().getMobAppHPtile().get(0));
                        } else {
                            LogUtils.i("BOXEVER - getPromotionalTile\nRESPONSE - null");
                            responseLiveData.postValue(null);
                        }
                    }
                });

        return responseLiveData;
    }

    @Override
    public LiveData<List<RecentSearch>> getRecentSearches(RecentSearchesMessage recentSearchesMessage) {
        LogUtils.i("BOXEVER - getRecentSearches\nREQUEST - \n" + JsonUtils.toJson(recentSearchesMessage));
        final MutableLiveData<List<RecentSearch>> responseLiveData = new MutableLiveData<>();
        retrofit.create(BoxeverService.class)
                .getRecentSearches(recentSearchesMessage)
                .enqueue(new Callback<RecentSearchesResponse>() {
                    @Override
                    public void onFailure(@androidx.annotation.NonNull final Call<RecentSearchesResponse> call, @androidx.annotation.NonNull final Throwable t) {
                        LogUtils.i("BOXEVER - getRecentSearches\nRESPONSE (fail)- \n" + t.toString());
                        responseLiveData.postValue(null);
                    }

                    @Override
                    public void onResponse(@androidx.annotation.NonNull final Call<RecentSearchesResponse> call,
                                           @androidx.annotation.NonNull final Response<RecentSearchesResponse> response) {

                        if (response.body() != null) {
                            LogUtils.i("BOXEVER - getRecentSearches\nRESPONSE - \n" + JsonUtils.toJson(response.body()));
                            // Posts the tiles list from the body, which may itself be null.
                            responseLiveData.postValue(response.body().getTiles());
                        } else {
                            LogUtils.i("BOXEVER - getRecentSearches\nRESPONSE - null");
                            responseLiveData.postValue(null);
                        }
                    }
                });
        return responseLiveData;
    }

    /**
     * Sends the client key with an encoded empty JSON object and passes the returned ref to the
     * listener.
     */
    @Override
    public void init(final ServiceLoadListener<String> servicesView) {
        retrofit.create(BoxeverService.class).init(CLIENT_KEY, getEncodedMessage("{}")).enqueue(new Callback<BoxeverResponse>() {
            @Override
            public void onFailure(final Call<BoxeverResponse> call, final Throwable t) {
                servicesView.onErrorLoad(new ServiceError());
            }

            @Override
            public void onResponse(final Call<BoxeverResponse> call, final Response<BoxeverResponse> response) {
                // Any missing body or ref is reported as a ServiceError with no details.
                if (response == null || response.body() == null || response.body().getRef() == null) {
                    servicesView.onErrorLoad(new ServiceError());
                } else {
                    servicesView.onLoadDataFinish(response.body().getRef());
                }
            }
        });
    }

    @Override
    public void sendEvent(final BoxeverMessage boxeverMessage, final ServiceLoadListener<Boolean> servicesView) {
        LogUtils.i("BOXEVER: " + "\n" + JsonUtils.toJson(boxeverMessage));
        retrofit.create(BoxeverService.class).sendEvent(CLIENT_KEY, getEncodedMessage(JsonUtils.toJson(boxeverMessage))).enqueue(new Callback<BoxeverResponse>() {
            @Override
            public void onFailure(final Call<BoxeverResponse> call, final Throwable t) {
                if (servicesView != null) {
                    servicesView.onErrorLoad(new ServiceError());
                }
            }

            @Override
            public void onResponse(final Call<BoxeverResponse> call, final Response<BoxeverResponse> response) {
                if (servicesView != null) {
                    // Success requires a status equal to "ok", ignoring case. Any other outcome
                    // reports HTTP 400 with the status read from the error body, which is "" when
                    // a body exists but its status is not ok.
                    if (response == null || response.body() == null || !"ok".equalsIgnoreCase(response.body().getStatus())) {
                        servicesView.onErrorLoad(new ServiceError(HttpURLConnection.HTTP_BAD_REQUEST, getResponseStatus(response)));
                    } else {
                        servicesView.onLoadDataFinish(true);
                    }
                }
            }
        });
    }
}
