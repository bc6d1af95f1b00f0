/*
 * Wraps an OkHttpClient to send POST and GET requests against a base URL and to stream downloads
 * into files, reporting each outcome to a completion block on OkHttp's background threads.
 * getBuilder, called from the constructor or createOkHttpClient, also creates the requestBuilder
 * that the header methods fill and buildRequest consumes. Headers therefore have to be added after
 * the client is built, and they stay on that builder for every later request from the same
 * instance. A non-200 status is delivered with an HTTP error, and a transport failure is delivered
 * as ERR_CANT_CONNECT.
 */
package com.caltenor.crono.core.networking.client;

import android.os.Build;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.core.storage.NativeFileUtils;
import com.caltenor.crono.core.system.CronoSystemInfo;
import com.caltenor.crono.core.utils.CompletionBlock;
import com.caltenor.crono.core.utils.CompletionFileBlock;
import com.caltenor.crono.core.utils.CompletionFileDownloadHandler;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.core.utils.DownloadProgressBlock;
import com.caltenor.crono.core.utils.Progress;
import com.caltenor.crono.core.utils.ProgressBlock;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.session.CronoSessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Lazy;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;

import org.koin.java.KoinJavaComponent;

/**
 * Each instance owns its OkHttpClient and requestBuilder, but builder and connectionSpec are static
 * and shared by every instance.
 */
public class CronoWSClient {

    private final static String UNOI_LOGIN = "unoi-login";
    private final static String USER_ID = "userid";
    private static final int ZERO = 0;

    public static final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");

    public static final  MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    /**
     * Resolved through Koin on the first getValue call; it is used only to supply the UDID for
     * addCommonHeaders.
     */
    private final Lazy<CronoSystemInfo> cronoSystemInfo = KoinJavaComponent.inject(CronoSystemInfo.class);

    private OkHttpClient okHttpClient;
    protected String baseURL;
    protected Server server;

    static List<ConnectionSpec> connectionSpec = null;
    /**
     * Replaced on every getBuilder call, so the most recent instance to build a client overwrites
     * the builder that all instances share.
     */
    static OkHttpClient.Builder builder = null;
    /**
     * Created fresh by getBuilder. buildRequest reuses it, so each request carries every header
     * added so far plus its own method and URL.
     */
    protected Request.Builder requestBuilder = null;
    private boolean cancelled;
    /**
     * Incremented once per downloadTaskWithRequest call on this instance and only printed in debug
     * logs.
     */
    int petcount = 0;


    /**
     * The timeout is in seconds and is cast to long, so 30.9 gives 30 s for the connect, write and
     * read timeouts. A null url leaves baseURL null. Any exception while building the client is
     * rethrown unchecked.
     */
    public CronoWSClient(URL url, Server targetServer, double timeOut)  {
        if(url != null){ baseURL = url.toString(); }

        this.server  = targetServer;
        try {
            okHttpClient = getBuilder()
                    .connectTimeout((long)timeOut, TimeUnit.SECONDS)
                    .writeTimeout((long)timeOut, TimeUnit.SECONDS)
                    .readTimeout((long)timeOut, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(true)
                    .cache(null)
                    .connectionSpecs(getConnectionSpec())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    /**
     * Rebuilds the client with fixed 60 s timeouts. Through getBuilder this also replaces
     * requestBuilder and drops its headers.
     */
    public void createOkHttpClient() {
        okHttpClient =  getBuilder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null)
                .connectionSpecs(getConnectionSpec())
                .build();
    }

    /**
     * Lazily builds the shared connection specs: modern TLS restricted to TLS 1.2, compatible TLS and cleartext.
     */
    private List<ConnectionSpec> getConnectionSpec() {
        if(connectionSpec == null) {
            ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
            connectionSpec = new ArrayList<>();
            connectionSpec.add(cs);
            connectionSpec.add(ConnectionSpec.COMPATIBLE_TLS);
            connectionSpec.add(ConnectionSpec.CLEARTEXT);
        }
        return connectionSpec;
    }

    /**
     * Each call makes a new OkHttpClient.Builder and a new Request.Builder, discarding any headers
     * already added. The TLSv1.2 SSLContext is initialized with the default key managers, trust
     * managers and randomness. If any step throws, the exception is only printed: the builder is
     * returned, possibly without its SSL settings, and requestBuilder may keep its old value or
     * stay null.
     */
    private OkHttpClient.Builder getBuilder() {
        try {

            builder = new OkHttpClient.Builder();
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            // Changes the process-wide default socket factory for HttpsURLConnection, not just
            // this OkHttp client.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // OkHttp's sslSocketFactory overload needs an X509TrustManager, so the first trust
            // manager from the platform's default factory is cast and passed along with the socket
            // factory.
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory())
                    , (X509TrustManager)trustManagers[0]);

            HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            builder.hostnameVerifier(hostnameVerifier);
            requestBuilder = new Request.Builder();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * Both headers carry the same UDID. addHeader appends, so calling this twice on the same
     * builder sends each header twice.
     */
    public void addCommonHeaders(){
        if(requestBuilder != null){
            requestBuilder.addHeader("dispositivoid" , this.cronoSystemInfo.getValue().getUDIDString());
            requestBuilder.addHeader("unoi-udid" , this.cronoSystemInfo.getValue().getUDIDString());
        }
    }

    /**
     * When there is no current session, nothing is added and no error is raised. The numeric
     * identification is sent as its String.valueOf text.
     */
    public void addIdentificationHeaders(){
        if(requestBuilder != null){
            CronoSession session = CronoSessionManager.sharedInstance().getCurrentSession();
            if(session != null) {
                requestBuilder.addHeader(UNOI_LOGIN, session.getUser().loginUser);
                requestBuilder.addHeader(USER_ID, String.valueOf(session.getUser().identification));
            }
        }
    }

    public void addDeviceIdentification() {
        if(requestBuilder != null) {
            requestBuilder.addHeader("device-name", CronoSystemInfo.getDeviceName());
            requestBuilder.addHeader("device-model", CronoSystemInfo.getDeviceModel());
            requestBuilder.addHeader("device-systemname", "Android");
            requestBuilder.addHeader("device-systemversion", String.valueOf(Build.VERSION.RELEASE));
        }
    }

    /**
     * Synchronized because method() and url() change the builder that this instance shares across
     * calls before build takes a snapshot. It throws NullPointerException if requestBuilder was
     * never created.
     */
    private synchronized Request buildRequest(String method, RequestBody body, String url) {
        return requestBuilder.method(method, body).url(url).build();
    }

    public Call Post(String path, CompletionBlock block) {
        String fullURL  = CronoUtils.stringByAppendingPathComponent(baseURL, path);
        // OkHttp rejects a POST without a body, so an empty zero-byte body with no media type is
        // sent.
        Request request = buildRequest("POST", RequestBody.create((MediaType) null, new byte[0]), fullURL);
        return executeRequest(request, block);
    }

    public Call Post(String path, String jsonContent, MediaType mediaType, CompletionBlock block) {
        String fullURL  = CronoUtils.stringByAppendingPathComponent(baseURL, path);
        final Request request;
        // A null jsonContent falls back to the same empty body, and mediaType is then not used.
        if(jsonContent != null) {
            request = buildRequest("POST", RequestBody.create(mediaType, jsonContent), fullURL);
        }else{
            request = buildRequest("POST", RequestBody.create((MediaType) null, new byte[0]), fullURL);
        }
        return executeRequest(request, block);
    }

    public Call Post(String path, RequestBody requestBody, CompletionBlock block) {
        String fullURL  = CronoUtils.stringByAppendingPathComponent(baseURL, path);
        CronoLogManager.sharedInstance().debug("[CronoWSClient.Post.fullURL] " + fullURL);
        final Request request = buildRequest("POST", requestBody, fullURL);
        return executeRequest(request, block);
    }

    protected Call Get(String path, CompletionBlock block) {
        String fullURL  = CronoUtils.stringByAppendingPathComponent(baseURL, path);
        CronoLogManager.sharedInstance().debug("[CronoWSClient.Get.fullURL] " + fullURL);
        // The body is null because OkHttp does not allow a body on GET.
        final Request request = buildRequest("GET", null, fullURL);
        return executeRequest(request, block);

    }

    /**
     * The call is enqueued asynchronously and returned so the caller can cancel it, and block runs
     * on an OkHttp worker thread. Any status other than 200, such as 201 or 204, is reported with
     * createErrorHttp, and the body is handed to CronoResponse rather than closed here. On
     * failure, e.getCause() is passed rather than e, so an IOException without a cause yields a
     * null cause.
     */
    protected Call executeRequest(Request request, CompletionBlock block) {
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                block.onCompletion(null, new CronoError(CronoError.ERR_CANT_CONNECT, e.getCause()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.body();
                    int httpCodeResponse =  response.code();
                    if (httpCodeResponse != 200) {
                        block.onCompletion(new CronoResponse(response, responseBody), CronoError.createErrorHttp());
                    } else {
                        block.onCompletion(new CronoResponse(response,responseBody), null);
                    }
                } catch (Exception e){
                    CronoLogManager.sharedInstance().error(e);
                    block.onCompletion(new CronoResponse(response), new CronoError(CronoError.ERR_CANT_CONNECT, e.getCause()));
                }
            }
        });
        return call;
    }

    /**
     * If no client has been built yet, a 60 s client is created first. A transport failure is
     * reported to the block as error 100001.
     */
    protected void downloadFile(String url, String storeOnPath, CompletionFileBlock block, ProgressBlock progressBlock) {
        // requestBuilder is null only when no builder has been made on this instance. url is used
        // as given and is not joined to baseURL.
        if(requestBuilder == null){
            this.createOkHttpClient();
        }

        CronoLogManager.sharedInstance().debug("[CronoWSCliente.downloadFile] " + storeOnPath);
        CronoLogManager.sharedInstance().debug("[CronoWSCliente.downloadFile.url] " + url );

        final Request request = buildRequest("GET", null, url);

        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    block.onCompletion(null, new CronoError(CronoError.ERR_CANT_CONNECT, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{

                    ResponseBody responseBody = response.body();

                    int httpCodeResponse =  response.code();
                    CronoLogManager.sharedInstance().debug("[CronoWSCliente.downloadFile.hhtpCodeRespone] " + httpCodeResponse);
                    if (httpCodeResponse != 200) {
                        // The body is closed before reporting because nothing else reads it on
                        // this path.
                        responseBody.close();
                        block.onCompletion(null, CronoError.createErrorHttp());
                    } else {
                        File destination = new File(storeOnPath);
                        // The destination is handed to the block before any byte is written, so it
                        // is known even when the download later fails.
                        block.setFile(destination);

                        byte[] buffer;
                        int readed = 0;
                        InputStream inputStream = null;
                        OutputStream outputStream = null;
                        try {
                            inputStream = response.body().byteStream();
                            // Reads in 64 KiB chunks. The first progress call reports 0 of
                            // contentLength, and contentLength is -1 when the server gives no
                            // length.
                            buffer = new byte[65536];
                            long fileByteSize = response.body().contentLength();
                            CronoLogManager.sharedInstance().debug("[CronoWSCliente.downloadFile.size] " + fileByteSize  +  "  destintation: " + destination);
                            outputStream = new FileOutputStream(destination);
                            if(progressBlock != null){
                               progressBlock.onProgress(0 ,  fileByteSize);
                            }
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                                readed += read;
                                if(progressBlock != null){
                                    progressBlock.onProgress(readed, fileByteSize);
                                }
                                // cancelled is checked only after a chunk has been written, so up
                                // to one more buffer lands in the file. The partial file is left
                                // on disk and reported with ERR_CANCELLED_CONNECT_USER.
                                if(cancelled){
                                    outputStream.close();
                                    inputStream.close();
                                    responseBody.close();
                                    block.onCompletion(new CronoResponse(response), new CronoError(CronoError.ERR_CANCELLED_CONNECT_USER));
                                    return;
                                }
                            }
                            outputStream.flush();
                            outputStream.close();
                            if(inputStream != null) { inputStream.close(); }
                            responseBody.close();
                            // Success when the bytes read equal contentLength, or the length is
                            // unknown (-1); a short body is an error.
                            if(readed == fileByteSize || fileByteSize == -1) {
                                block.onCompletion(new CronoResponse(response, responseBody), null);
                            } else {
                                block.onCompletion(new CronoResponse(response), new CronoError(CronoError.ERR_CANT_CONNECT));
                            }
                        }catch (IOException e){
                            CronoLogManager.sharedInstance().error(e);
                            if(outputStream != null) { outputStream.close(); }
                            if(inputStream != null) { inputStream.close(); }
                            block.onCompletion(new CronoResponse(response), new CronoError(CronoError.ERR_CANT_CONNECT, e.getCause()));
                        }
                    }
                } catch (Exception e){
                    CronoLogManager.sharedInstance().error(e);
                    block.onCompletion(new CronoResponse(response), new CronoError(CronoError.ERR_CANT_CONNECT, e.getCause()));
                }
            }
        });
    }



    /**
     * Saves the body under storeOnPath using the file name that CronoUtils.getSuggestedFilename
     * derives from the response, and returns the enqueued call. Unlike downloadFile, it hands the
     * block the Response and the absolute path, and it also passes the Response on errors.
     */
    protected Call downloadTaskWithRequest(Request request, CompletionFileDownloadHandler block, DownloadProgressBlock progressBlock, String storeOnPath) {
        Call call = okHttpClient.newCall(request);
        CronoLogManager.sharedInstance().debug("[CronoWSClient.downloadTaskWithRequest.url] " + request.url() );
        petcount++;
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                CronoLogManager.sharedInstance().debug("[CronoWSClient.downloadTaskWithRequest.onFailure]");
                e.printStackTrace();
                block.onCompletion(null, null, new CronoError(CronoError.ERR_CANT_CONNECT, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String fileNameDownload = CronoUtils.getSuggestedFilename(response);

                    File fileDestination = new File(storeOnPath + "/" + fileNameDownload);
                    // A suggested name such as ../x resolves outside storeOnPath and is rejected.
                    // The IOException goes to the outer catch, which reports ERR_CANT_CONNECT with
                    // a null cause because this exception is built with only a message.
                    if (!isInsideFolder(new File(storeOnPath + "/"), fileDestination)) {
                        throw new IOException("Invalid file name: " + fileNameDownload);
                    }
                    CronoLogManager.sharedInstance().debug("[CronoWSClient.downloadTaskWithRequest.fileDestination] " + fileDestination.getAbsolutePath());
                    // Missing parent folders and an empty file are created only when the file does
                    // not exist. An existing file is truncated when FileOutputStream opens it.
                    if(!fileDestination.exists()){
                        NativeFileUtils.createFolderRecursive(fileDestination.getParent());
                        fileDestination.createNewFile();
                    }
                    long fileByteSize = response.body().contentLength();
                    InputStream inputStream = response.body().byteStream();
                    byte[] buffer;
                    OutputStream outputStream = null;

                    try {
                        // The chunk size is 1,024,000 bytes. Progress starts at 0 of
                        // contentLength, which may be -1.
                        buffer = new byte[1024000];
                        outputStream = new FileOutputStream(fileDestination);
                        long downloaded = 0;
                        long adviceTime = 0;
                        if (progressBlock != null) {
                            progressBlock.onProgress(new Progress(downloaded, fileByteSize));
                        }
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                            downloaded += read;

                            // Report progress roughly once per buffer-sized chunk
                            if (progressBlock != null && downloaded > adviceTime + 1024000) {
                                progressBlock.onProgress(new Progress(downloaded, fileByteSize));
                                adviceTime = downloaded;
                            }
                            // On cancellation the response is closed and the partial file's path
                            // is still passed along with ERR_CANCELLED_CONNECT_USER.
                            if (cancelled) {
                                CronoLogManager.sharedInstance().debug("[CronoWSClient.downloadFile.cancelled] " + fileDestination.getAbsolutePath());
                                outputStream.close();
                                inputStream.close();
                                response.close();
                                block.onCompletion(response, fileDestination.getAbsolutePath(), new CronoError(CronoError.ERR_CANCELLED_CONNECT_USER));
                                return;
                            }
                        }
                        CronoLogManager.sharedInstance().debug("[CronoWSClient.downloadFile.readed] " + downloaded + " " + fileByteSize + " " + petcount + " " + fileDestination.getAbsolutePath());
                        outputStream.flush();
                        outputStream.close();
                        CronoLogManager.sharedInstance().debug("[CronoWSClient.downloadFile.recorded] " + downloaded + " " + fileByteSize + " " + petcount + " " + fileDestination.getAbsolutePath());
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        // As in downloadFile, an unknown length (-1) or the full length is a success,
                        // a short body an error.
                        if (downloaded == fileByteSize || fileByteSize == -1) {
                            block.onCompletion(
                                    response,
                                    fileDestination.getAbsolutePath(),
                                    null);
                        } else {
                            // On a short body the path is reported as null, although the partly
                            // written file remains on disk.
                            block.onCompletion(response, null, new CronoError(CronoError.ERR_CANT_CONNECT));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        // A failing stream reports the Response with a null path, and the error
                        // carries e.getCause() rather than the exception itself.
                        block.onCompletion(response, null, new CronoError(CronoError.ERR_CANT_CONNECT, e.getCause()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    block.onCompletion(response, null, new CronoError(CronoError.ERR_CANT_CONNECT, e.getCause()));
                }
            }
        });
        return call;
    }

    /**
     * Compares canonical paths, which resolves .. and symbolic links. The trailing separator stops
     * sibling prefixes from matching: base /data/dl/ does not prefix /data/dl2/x, so that file
     * returns false, and the folder's own path /data/dl also returns false.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

}
