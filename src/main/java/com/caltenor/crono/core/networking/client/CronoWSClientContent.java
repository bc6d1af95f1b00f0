/*
 * Builds and sends the content-service requests: school structure and content listings for a
 * grade, a teacher, a student or the whole user set, plus file and icon downloads. The public
 * getStructure and getContent wrappers pick a request kind and pass 0 for the ids that kind does
 * not use. Two private builders then format the path, prefix it for external servers and issue a
 * GET through the inherited client. The download methods set the URL and resource headers on the
 * instance's shared requestBuilder, build the Request, and hand it to one launcher, which
 * downloads into a uniquely named temporary file and adapts the result to a CompletionBlock.
 */
package com.caltenor.crono.core.networking.client;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.core.networking.parser.CronoWSUtil;
import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.system.CronoSystemInfo;
import com.caltenor.crono.core.utils.CompletionBlock;
import com.caltenor.crono.core.utils.CompletionFileDownloadHandler;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.core.utils.DownloadProgressBlock;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.synchronization.entities.model.CronoIconDownloadable;

import java.net.URL;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.koin.java.KoinJavaComponent;

public class CronoWSClientContent extends CronoWSClient {

    /**
     * Resolved through Koin on the first getValue() call. Only downloadFileResource and
     * downloadFileIcon make that call, to read the device UDID for their headers.
     */
    private Lazy<CronoSystemInfo> cronoSystemInfo = KoinJavaComponent.inject(CronoSystemInfo.class);

    public CronoWSClientContent(URL baseURL, Server type, long timeOut) {
        super(baseURL, type, timeOut);
    }

    /**
     * These wrappers pass 0 for whichever of idGrade or idUser the request kind ignores.
     * getStructure and getContent append idUser only for "student" or "teacher" and idGrade only
     * for "grade", so the 0 never reaches the path.
     */
    public Call getStructureGradeParamsSchoolId(int idSchool, int idLevel, int idGrade, CompletionBlock completionBlock) {
        return getStructure("grade", idSchool, idLevel, idGrade, 0, completionBlock);
    }

    public Call getStructureTeacherParamsSchoolId(int idSchool, int idLevel, int idUser, CompletionBlock completionBlock) {
        return getStructure("teacher", idSchool, idLevel, 0, idUser, completionBlock);
    }

    public Call getStructureUsersParamsSchoolId(int idSchool, int idLevel, CompletionBlock completionBlock) {
        return getStructure("users", idSchool, idLevel, 0, 0, completionBlock);
    }

    public Call getStructureStudentParamsSchoolId(int idSchool, int idLevel, int idUser, CompletionBlock completionBlock) {
        return getStructure("student", idSchool, idLevel, 0, idUser, completionBlock);
    }

    public Call getContentGradeParamsSchoolId(int idSchool, int idLevel, int idGrade, CompletionBlock completionBlock) {
        return getContent("grade", idSchool, idLevel, idGrade, 0, completionBlock);
    }

    public Call getContentTeacherParamsSchoolId(int idSchool, int idLevel, int idUser, CompletionBlock completionBlock) {
        return getContent("teacher", idSchool, idLevel, 0, idUser, completionBlock);
    }

    public Call getContentUsersParamsSchoolId(int idSchool, int idLevel, CompletionBlock completionBlock) {
        return getContent("users", idSchool, idLevel, 0, 0, completionBlock);
    }

    public Call getContentStudentParamsSchoolId(int idSchool, int idLevel, int idUser, CompletionBlock completionBlock) {
        return getContent("student", idSchool, idLevel, 0, idUser, completionBlock);
    }

    /**
     * Builds the structure path and issues a GET, handing the completion straight to Get. The
     * common and identification headers are added first so they are on the builder before the
     * request is built. Example: request "grade", school 5, level 2, grade 7 formats
     * "/structure/grade/5/2". It gains the "/integration/ws" prefix only on external servers, then
     * 7 is appended as a further path component.
     */
    private Call getStructure(String request, int idSchool, int idLevel, int idGrade, int idUser, CompletionBlock completion) {
        addCommonHeaders();
        addIdentificationHeaders();

        StringBuilder sb = new StringBuilder();
        Formatter f = new Formatter(sb);
        f.format("/structure/%s/%d/%d", request, idSchool, idLevel);
        String requestPath = f.toString();
        if (server.isExternal()) {
            requestPath = CronoUtils.stringByAppendingPathComponent("/integration/ws", requestPath);
        }

        // Only these three kinds extend the path; "users" stops at school and level.
        if (request.equals("student") || request.equals("teacher")) {
            requestPath = CronoUtils.stringByAppendingPathComponent(requestPath, String.valueOf(idUser));
        } else if (request.equals("grade")) {
            requestPath = CronoUtils.stringByAppendingPathComponent(requestPath, String.valueOf(idGrade));
        }

        Call call = Get(requestPath, completion);
        return call;
    }

    /**
     * Follows the same path rules as getStructure but under "/content", and adds a fixed "/-2"
     * final segment after the optional id. Example: "student", school 5, level 2, user 40 gives
     * "/content/student/5/2", then 40 is appended, then "/-2".
     */
    private Call getContent(String request, int idSchool, int idLevel, int idGrade, int idUser, CompletionBlock completion) {
        addCommonHeaders();
        addIdentificationHeaders();

        StringBuilder sb = new StringBuilder();
        Formatter f = new Formatter(sb);
        f.format("/content/%s/%d/%d", request, idSchool, idLevel);
        String requestPath = f.toString();
        if (server.isExternal()) {
            requestPath = CronoUtils.stringByAppendingPathComponent("/integration/ws", requestPath);
        }
        if (request.equals("student") || request.equals("teacher")) {
            requestPath = CronoUtils.stringByAppendingPathComponent(requestPath, String.valueOf(idUser));
        } else if (request.equals("grade")) {
            requestPath = CronoUtils.stringByAppendingPathComponent(requestPath, String.valueOf(idGrade));
        }
        // This runs after the id step, so it is always the last segment, including for "users".
        requestPath = requestPath + "/-2";
        CronoLogManager.sharedInstance().debug("[CronoWSCliente.getContent] " + requestPath);
        // The wrapper forwards the response and the error unchanged; when there is no error it
        // passes null explicitly.
        Call call = Get(requestPath, new CompletionBlock() {
            @Override
            public void onCompletion(CronoResponse cronoResponse, CronoError cronoError) {
                if (cronoError != null)
                    completion.onCompletion(cronoResponse, cronoError);
                else {
                    completion.onCompletion(cronoResponse, null);
                }
            }
        });
        return call;
    }

    /**
     * Requests the resource's external location with the encoded force=1 parameter. header()
     * replaces any value already set under the same name on the shared builder. The sync-type
     * header is fixed at "1" here, while the icon variant sends the icon's own type.
     */
    public Call downloadFileIsolateResource(CronoResource resource, CompletionBlock completionBlock, DownloadProgressBlock downloadProgressBlock) {
        Map<String, Object> params = new HashMap<>();
        params.put("force", 1);
        String urlFull = resource.getExternalLocation() + "?" + CronoWSUtil.urlEncodeUTF8(params);
        this.requestBuilder.method("GET", null).url(urlFull);
        this.requestBuilder.header("unoi-resource-id", Long.toString(resource.getIdentification()));
        this.requestBuilder.header("unoi-resourcesynctype-id", "1");
        Request request = this.requestBuilder.build();

        return launchIsolateDownloadFileRequest(request, completionBlock, downloadProgressBlock);
    }

    /**
     * Sends the same request as downloadFileIsolateResource, but the id header comes from masterId
     * and the sync-type header from the icon's type.
     */
    public Call downloadFileIsolateIcon(CronoIconDownloadable iconDownloadable, CompletionBlock completionBlock, DownloadProgressBlock downloadProgressBlock) {
        Map<String, Object> params = new HashMap<>();
        params.put("force", 1);
        String urlFull = iconDownloadable.externalLocation + "?" + CronoWSUtil.urlEncodeUTF8(params);
        this.requestBuilder.method("GET", null).url(urlFull);
        this.requestBuilder.header("unoi-resource-id", Long.toString(iconDownloadable.masterId.intValue()));
        this.requestBuilder.header("unoi-resourcesynctype-id", Integer.toString(iconDownloadable.type));
        Request request = this.requestBuilder.build();

        return launchIsolateDownloadFileRequest(request, completionBlock, downloadProgressBlock);
    }

    /**
     * Adapts the file-download callback to a CompletionBlock. On success the CronoResponse carries
     * the downloaded file path; on error it is built from the response alone and the error is
     * passed on. The Call from downloadTaskWithRequest is returned so callers can keep it.
     */
    private Call launchIsolateDownloadFileRequest(Request request, CompletionBlock completionBlock, DownloadProgressBlock progressBlock) {

        CompletionFileDownloadHandler completionHandler = new CompletionFileDownloadHandler() {
            @Override
            public void onCompletion(Response response, String filePath, CronoError cronoError) {
                if (cronoError == null) {
                    CronoResponse cronoResponse = new CronoResponse(response, filePath);
                    completionBlock.onCompletion(cronoResponse, null);
                } else {
                    CronoResponse cronoResponse = new CronoResponse(response);
                    completionBlock.onCompletion(cronoResponse, cronoError);
                }
            }
        };
        // The current time in milliseconds plus a random UUID names the temporary file, so downloads
        // started in the same millisecond get distinct files.
        String texto = Long.toString(new Date().getTime()) + "_" + UUID.randomUUID().toString();

        // The destination file is created under the temporary storage path using the generated
        // name.
        Call call = this.downloadTaskWithRequest(request, completionHandler, progressBlock, CronoStoragePaths.sharedInstance().createPathOnTemporalPath(texto));
        return call;

    }

    /**
     * Works like the isolate variant, but also sends the device UDID under both "dispositivoid"
     * and "unoi-udid", along with the resource size and the batch file count. Long.toString
     * unboxes filesCount, so a null count throws NullPointerException before any request is built.
     */
    public Call downloadFileResource(CronoResource resource, String ignore, Integer filesCount, CompletionBlock completionBlock, DownloadProgressBlock downloadProgressBlock) {
        Map<String, Object> params = new HashMap<>();
        params.put("force", 1);
        if (resource.getExternalLocation() == null) {
            CronoLogManager.sharedInstance().error("externalLocation nulo: " + resource);
        }
        String urlFull = resource.getExternalLocation() + "?" + CronoWSUtil.urlEncodeUTF8(params);
        this.requestBuilder.method("GET", null).url(urlFull);
        this.requestBuilder.header("dispositivoid", cronoSystemInfo.getValue().getUDIDString());
        this.requestBuilder.header("unoi-udid", cronoSystemInfo.getValue().getUDIDString());
        this.requestBuilder.header("unoi-resource-id", Long.toString(resource.getIdentification()));
        this.requestBuilder.header("unoi-resource-size", Long.toString(resource.getSize()));
        this.requestBuilder.header("unoi-resource-count", Long.toString(filesCount));
        this.requestBuilder.header("unoi-resourcesynctype-id", "1");
        Request request = this.requestBuilder.build();

        return launchIsolateDownloadFileRequest(request, completionBlock, downloadProgressBlock);
    }

    /**
     * Icon counterpart of downloadFileResource, without a size header. filesCount and masterId are
     * turned into text with toString(), so a null in either throws NullPointerException. The
     * header values are also written to the debug log before the download starts.
     */
    public Call downloadFileIcon(CronoIconDownloadable icon, String ignore, Integer filesCount, CompletionBlock completionBlock, DownloadProgressBlock downloadProgressBlock) {

        Map<String, Object> params = new HashMap<>();
        params.put("force", 1);
        String urlFull = icon.externalLocation + "?" + CronoWSUtil.urlEncodeUTF8(params);
        this.requestBuilder.method("GET", null).url(urlFull);
        this.requestBuilder.header("dispositivoid", cronoSystemInfo.getValue().getUDIDString());
        this.requestBuilder.header("unoi-udid", cronoSystemInfo.getValue().getUDIDString());
        this.requestBuilder.header("unoi-resource-count", filesCount.toString());
        this.requestBuilder.header("unoi-resource-id", icon.masterId.toString());
        this.requestBuilder.header("unoi-resourcesynctype-id", Integer.toString(icon.type));
        Request request = this.requestBuilder.build();

        CronoLogManager.sharedInstance().debug("[downloadFileIcon.url] " + urlFull );
        CronoLogManager.sharedInstance().debug("[downloadFileIcon.dispositivoid] " + cronoSystemInfo.getValue().getUDIDString() );
        CronoLogManager.sharedInstance().debug("[downloadFileIcon.downloadFileIcon] " + cronoSystemInfo.getValue().getUDIDString() );
        CronoLogManager.sharedInstance().debug("[unoi-resource-count] " + filesCount.toString() );
        CronoLogManager.sharedInstance().debug("[downloadFileIcon.unoi-resource-id] " + icon.masterId.toString());
        CronoLogManager.sharedInstance().debug("[downloadFileIcon.noi-resourcesynctype-id] " + Integer.toString(icon.type));

        CronoLogManager.sharedInstance().debug("[downloadFileIcon.icon] " + icon);

        return launchIsolateDownloadFileRequest(request, completionBlock, downloadProgressBlock);

    }
}
