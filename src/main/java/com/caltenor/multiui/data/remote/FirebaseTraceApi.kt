/*
 * Writes single fields of a trace record to the Firebase database through FirebaseDataService, one
 * call per field. Each setter builds a node path of the form
 * /school/{school}/{user}/traces/{resourceId}/{traceId}/{field} by string concatenation and passes
 * the value to setData, while isOnline just forwards the connectivity check.
 */
package com.caltenor.multiui.data.remote

object FirebaseTraceApi {


    /**
     * The setters below never consult this, so callers that need an online check must make it
     * themselves.
     */
    suspend fun isOnline(): Boolean {
        return FirebaseDataService.isOnLine()
    }
    /**
     * Kotlin string concatenation turns a null id into the text null, so null arguments still
     * produce a path and a write instead of failing.
     */
    suspend fun setTraceSentStatus(school: Long?, user: Long?, resourceId: String?, traceId: String?, sent:Boolean?){
        FirebaseDataService.setData("/school/" + school + "/" + user + "/traces/" + resourceId + "/" + traceId + "/sent "
            ,sent)

    }
    suspend fun setTraceCreationDate(school: Long?, user: Long?, resourceId: String?, traceId: String?, creationDate:String?){
        FirebaseDataService.setData("/school/" + school + "/" + user + "/traces/" + resourceId + "/" + traceId + "/creationDate "
            ,creationDate)
    }
    suspend fun setTraceUploadDate(school: Long?, user: Long?, resourceId: String?, traceId: String?, uploadDate:String?){
        FirebaseDataService.setData("/school/" + school + "/" + user + "/traces/" + resourceId + "/" + traceId + "/uploadDate "
            ,uploadDate)
    }
    suspend fun setTraceType(school: Long?, user: Long?, resourceId: String?, traceId: String?, traceType:String?){
        FirebaseDataService.setData("/school/" + school + "/" + user + "/traces/" + resourceId + "/" + traceId + "/traceType "
            ,traceType)
    }
    suspend fun setTraceResourceTitle(school: Long?, user: Long?, resourceId: String?, traceId: String?, resourceTitle:String?){
        FirebaseDataService.setData("/school/" + school + "/" + user + "/traces/" + resourceId + "/" + traceId + "/resourceTitle "
            ,resourceTitle)
    }
    suspend fun setTraceData(school: Long?, user: Long?, resourceId: String?, traceId: String?, traceData:String?){
        FirebaseDataService.setData("/school/" + school + "/" + user + "/traces/" + resourceId + "/" + traceId + "/traceData"
            ,traceData)
    }


}
