/*
 * Creates and caches one Retrofit proxy per remote API interface. Each proxy shares the converter
 * and RxJava2 call-adapter factories, and all but one use an OkHttpClient built from a single
 * static builder. The static block sets the timeouts and adds two interceptors. BaseUrlInterceptor
 * sends requests that carry a url_new header to another scheme, host and port. LogInterceptor
 * buffers every response body so it can print it when Constants.isShowLog is set. Each getter
 * builds its proxy on first call and returns the cached one afterwards, and only PigLinkService
 * gets NullOnEmptyConverterFactory, which turns zero-length bodies into null.
 */
package com.garbedor.zzhopen.data.source.remote.usual;

import android.util.Log;

import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.source.remote.analysis.AnalysisService;
import com.garbedor.zzhopen.data.source.remote.appUeAssist.AssistService;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.camera.CameraShotService;
import com.garbedor.zzhopen.data.source.remote.camera.CameraYsService;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.device.DeviceService;
import com.garbedor.zzhopen.data.source.remote.envnews.EnvironmentService;
import com.garbedor.zzhopen.data.source.remote.growfast.GrowFastService;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.main.MainService;
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService;
import com.garbedor.zzhopen.data.source.remote.personal.PersonalService;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigtemp.PigTempService;
import com.garbedor.zzhopen.data.source.remote.price.PriceService;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.smartnews.SmartNewsService;
import com.garbedor.zzhopen.data.source.remote.sort.ProductionSortService;
import com.garbedor.zzhopen.data.source.remote.useraccount.UserAccountService;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit网络请求
 */
public class NetWorkApi {

    /**
     * Applied separately to connect, write and read, so each phase may take up to 15 seconds and a
     * whole call can take longer than 15 seconds.
     */
    private static final int DEFAULT_TIMEOUT = 15;  //超时设置 以秒为单位
    /**
     * Shared by every getter. Each builder.build() call makes a new client with the settings and
     * interceptors present at that moment. The static block runs during class initialization,
     * before any getter, so every client gets the same configuration.
     */
    private static OkHttpClient.Builder builder = new OkHttpClient.Builder();
    /**
     * These factories hold no per-service state and are reused by every Retrofit instance built
     * below.
     */
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static Converter.Factory scalarsConverterFactory = ScalarsConverterFactory.create();
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();

    static {

        //超时时间
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        //加入自定义的拦截器
        builder.addNetworkInterceptor(new LogInterceptor());
        // BaseUrlInterceptor is an application interceptor and LogInterceptor is a network
        // interceptor. Logging therefore sees each request after any url_new rewrite and reports
        // the URL actually contacted.
        builder.addInterceptor(new BaseUrlInterceptor());

    }

    /**
     * Cached proxies, one per interface. Each stays null until its getter first runs and is never
     * reset afterwards.
     */
    private static PriceService priceService;
    private static RecordService recordService;
    private static SmartNewsService newsService;

    private static AnalysisService analysisService;
    private static PersonalService personalService;
    private static CameraService cameraService;
    private static CameraShotService cameraShotService;
    private static CameraYsService cameraYsService;
    private static PigTempService pigTempService;
    private static DeviceService deviceService;
    private static GrowFastService growFastService;
    private static ProductionSortService productionSortService;
    private static PigProductionService pigProductionService;
    private static PigLinkService pigLinkService;
    private static MainService mainService;
    private static ImmunityService immunityService;
    private static CloudManageService cloudManageService;
    private static EnvironmentService environmentService;
    private static ReportService reportService;
    private static UserService userService;
    private static UserAccountService mUserAccountService;
    private static AssistService mAssistService;
    private static NewPigProductionService mNewPigProductionService;

    //----------------------------------------------------------------------------------------------
    public static PriceService getPriceService() {
        // The first call builds a Retrofit instance and proxy and stores it. Later calls return
        // that same object without rebuilding.
        if (priceService == null) {
            // Converter order matters because Retrofit asks factories in registration order. The
            // scalars factory answers for String and primitive or boxed return types as raw text,
            // and every other type falls through to Gson. Every getter that lists both uses this
            // order.
            priceService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(PriceService.class);
        }
        return priceService;
    }

    public static RecordService getRecordService() {
        if (recordService == null) {
            recordService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(RecordService.class);
        }
        return recordService;
    }

    public static SmartNewsService getSmartNewsService() {
        if (newsService == null) {
            newsService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(SmartNewsService.class);
        }
        return newsService;
    }

    public static AnalysisService getAnalysisService() {
        if (analysisService == null) {
            analysisService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(AnalysisService.class);
        }
        return analysisService;
    }

    public static PersonalService getPersonalService() {
        if (personalService == null) {
            personalService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(PersonalService.class);
        }
        return personalService;
    }

    public static CameraService getCameraService() {
        if (cameraService == null) {
            // Only Gson is registered here and in the other Gson-only getters, so every return
            // type, String included, is parsed as JSON.
            cameraService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(CameraService.class);
        }
        return cameraService;
    }

    public static CameraShotService getCameraShotService() {
        if (cameraShotService == null) {
            // Uses a fixed base URL instead of Constants.BASE_URL. Call adapters and converters
            // are kept in separate lists, so adding the adapter first changes nothing.
            cameraShotService = new Retrofit.Builder().client(builder.build())
                    .baseUrl("http://camera.example/")
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .build().create(CameraShotService.class);
        }
        return cameraShotService;
    }

    public static CameraYsService getCameraYsService() {
        if (cameraYsService == null) {
            // No client is set, so Retrofit creates its own default OkHttpClient. The 15-second
            // timeouts and both interceptors above do not apply to these requests, and nothing is
            // logged for them.
            cameraYsService = new Retrofit.Builder()
                    .baseUrl("https://open.ys7.com/api/")
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(CameraYsService.class);
        }
        return cameraYsService;
    }


    public static UserService getUserService() {
        if (userService == null) {
            userService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(UserService.class);
        }
        return userService;
    }

    public static PigTempService getPigTempService() {
        if (pigTempService == null) {
            pigTempService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(PigTempService.class);
        }
        return pigTempService;
    }

    public static DeviceService getDeviceService() {
        if (deviceService == null) {
            deviceService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(DeviceService.class);
        }
        return deviceService;
    }

    public static GrowFastService getGrowFastService() {
        if (growFastService == null) {
            growFastService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(GrowFastService.class);
        }
        return growFastService;
    }

    public static ProductionSortService getProductionSortService() {
        if (productionSortService == null) {
            productionSortService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(ProductionSortService.class);
        }
        return productionSortService;
    }

    public static PigProductionService getPigProductionService() {
        if (pigProductionService == null) {
            pigProductionService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(PigProductionService.class);
        }
        return pigProductionService;
    }

    public static PigLinkService getPigLinkService() {
        if (pigLinkService == null) {
            // NullOnEmptyConverterFactory is registered before Gson so Retrofit consults it first.
            // It passes non-empty bodies on to Gson through nextResponseBodyConverter.
            pigLinkService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(PigLinkService.class);
        }
        return pigLinkService;
    }

    public static MainService getMainService() {
        if (mainService == null) {
            mainService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(MainService.class);
        }
        return mainService;
    }

    public static ImmunityService getImmunityService() {
        if (immunityService == null) {
            immunityService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(ImmunityService.class);
        }
        return immunityService;
    }

    public static CloudManageService getCloudManageService() {
        if (cloudManageService == null) {
            cloudManageService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(CloudManageService.class);
        }
        return cloudManageService;
    }

    public static EnvironmentService getEnvironmentService() {
        if (environmentService == null) {
            environmentService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(EnvironmentService.class);
        }
        return environmentService;
    }

    public static ReportService getReportService() {
        if (reportService == null) {
            reportService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(ReportService.class);
        }
        return reportService;
    }

    public static UserAccountService getUserAccountService() {
        if (mUserAccountService == null) {
            // Scalars must stay ahead of Gson here because UserAccountService.uploadFiles declares
            // a String response.
            mUserAccountService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(UserAccountService.class);
        }
        return mUserAccountService;
    }

    public static AssistService getAssistService() {
        if (mAssistService == null) {
            mAssistService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(AssistService.class);
        }
        return mAssistService;
    }

    public static NewPigProductionService getNewPigProductionService() {
        if (mNewPigProductionService == null) {
            mNewPigProductionService = new Retrofit.Builder().client(builder.build())
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(scalarsConverterFactory)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(NewPigProductionService.class);
        }
        return mNewPigProductionService;
    }

    /**
     * Logs each request's URL, headers and form fields, then the response text. Reading the body
     * for the log consumes it, so the interceptor always returns a copy with a fresh body.
     */
    public static class LogInterceptor implements Interceptor {


        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Proceeds before logging, so nothing is printed until the response arrives and its
            // body has been read below.
            Response response = chain.proceed(request);

            // 读取后重新包装响应体，以免后续无法再读取
            MediaType mediaType = response.body().contentType();
            // string() reads the whole body into memory and closes the source. This happens even
            // when isShowLog is false, so every response through these clients is held in memory
            // in full.
            String content = response.body().string();
            // Checked once per response, so changing the flag affects clients that were already
            // built.
            if (Constants.isShowLog) {
                StringBuilder builder = new StringBuilder();
                builder.append("请求参数：");
                // Only form-encoded bodies have their fields listed, using the percent-encoded
                // names and values as sent. Multipart bodies and requests without a body fail this
                // instanceof test and get the fixed note instead.
                if (request.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) request.body();
                    if (formBody != null) {
                        for (int i = 0; i < formBody.size(); i++) {
                            builder.append(formBody.encodedName(i)).append(":").append(formBody.encodedValue(i)).append(";");
                        }
                    }
                } else builder.append("请求参数只有loginToken");

                long t1 = System.nanoTime();
                // chain.connection() is available because this runs as a network interceptor. Both
                // log lines use the tag 88888 so they can be filtered together.
                Log.e("88888", String.format("Sending request %s on %s%n%s%n%s", request.url(), chain.connection(), request.headers(), builder));
                long t2 = System.nanoTime();

                String result = "返回结果: " + content + " 请求URL: " + response.request().url();
                // Any exception from formatting or writing the response line is printed and
                // swallowed, so the rebuilt response is still returned.
                try {
                    Log.e("88888", String.format("Received response for %s in %.1fms%n%s",
                            result, (t2 - t1) / 1e6d, response.headers()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Rebuilds the body from the buffered text with the original media type so that
            // Retrofit's converters can read it. Without this they would receive a body that
            // string() has already consumed and closed.
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
    }

    /**
     * 重新定义BaseUrl的拦截器
     */
    public static class BaseUrlInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Changes only the target server, and only for requests tagged with a url_new header.
            // Retrofit adds that header from @Headers entries such as the one on
            // UserAccountService.uploadFiles.
            Request request = chain.request();
            HttpUrl oldHttpUrl = request.url();
            Request.Builder builder = request.newBuilder();
            // Several values may be present, but only the first is used.
            List<String> headers = request.headers("url_new");
            // Requests without the header, which means every method not annotated with it, pass
            // through unchanged.
            if (headers == null || headers.size() <= 0) {
                return chain.proceed(request);
            }
            // match header,拿到新的baseUrl; the "url_new" setting (a system property) points it at another host
            HttpUrl newBaseUrl = HttpUrl.parse(System.getProperty("url_new", headers.get(0)));
            // rebuild new url
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();

            // The scheme, host and port come from the new base, and the path and query are kept
            // from the original. For example, a request built as BASE_URL plus appown/headimg
            // keeps the path appown/headimg but goes to the header's host and port, and any path
            // in the header value is ignored. If the new base names no port, port() gives the
            // scheme default, 80 for http or 443 for https. When the url_new system property is
            // set, its value takes precedence over the header, and the url_new header itself stays
            // on the rebuilt request.
            return chain.proceed(builder.url(newFullUrl).build());
        }
    }

    /**
     * 将body为空的response转换为null。
     */
    public static class NullOnEmptyConverterFactory extends Converter.Factory {


        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // nextResponseBodyConverter skips this factory and returns the next one that can
            // handle the type, which is Gson in getPigLinkService. Non-empty bodies are therefore
            // parsed exactly as they would be without this factory.
            final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody responseBody) throws IOException {
                    // Only a reported length of exactly 0 maps to null. Any other value, including
                    // -1 for an unknown length, goes to the delegate.
                    if (responseBody.contentLength() == 0) {
                        // Convert to empty
                        return null;
                    }
                    return delegate.convert(responseBody);
                }
            };

        }
    }


}
