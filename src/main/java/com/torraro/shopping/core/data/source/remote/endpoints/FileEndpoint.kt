/*
 * Retrofit upload calls that POST a caller-built OkHttp RequestBody as is, so content type and
 * encoding come from the caller; both parse an UploadImageResponse.
 */
package com.torraro.shopping.core.data.source.remote.endpoints

import com.torraro.shopping.core.data.model.UploadImageResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

//ファイルコネクションエンドポイント
interface FileEndpoint {

    @POST("SaveFileRetail")
    suspend fun uploadFile(@Body params: RequestBody): Response<UploadImageResponse>

    @POST("UpdateRetailAvatar")
    suspend fun uploadImageAvatar(@Body params: RequestBody): Response<UploadImageResponse>
}
