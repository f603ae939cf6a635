/*
 * Declares the app's HTTP endpoints for Retrofit as suspend functions, so each call runs in a
 * coroutine and returns the decoded body. Every reply is wrapped in NetBaseResponse, with the
 * payload type given per method; Any marks endpoints whose payload is not typed. Paths are
 * relative and are joined to the base URL of the Retrofit instance that builds this interface.
 * Bodies go through that instance's converter, except imgAiChat, which sends multipart parts.
 */
package com.lanlazo.androidinput.netWork

import com.lanlazo.androidinput.netWork.request.AiFeedbackSubmit
import com.lanlazo.androidinput.netWork.request.FemaleKeyInformation
import com.lanlazo.androidinput.netWork.request.HelpReply
import com.lanlazo.androidinput.netWork.request.PointsReimburse
import com.lanlazo.androidinput.netWork.request.SortFemale
import com.lanlazo.androidinput.netWork.request.TalkContextReset
import com.lanlazo.androidinput.netWork.response.AiFeedbackFlag
import com.lanlazo.androidinput.netWork.response.AiReply
import com.lanlazo.androidinput.netWork.response.AppUpdateModel
import com.lanlazo.androidinput.netWork.response.Female
import com.lanlazo.androidinput.netWork.response.PointsBalance
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {
    @GET("girl/list")
    suspend fun femaleList(): NetBaseResponse<List<Female>>

    @GET("girl/emptyCardAvatar")
    suspend fun getEmptyGirlCardAvatar(): NetBaseResponse<List<String>>

    // 1：关键信息完整
    @POST("girl/checkInfo")
    suspend fun checkGirlInfo(@Body body: FemaleKeyInformation): NetBaseResponse<Int>

    @POST("ai/helpReply")
    suspend fun helpReply(@Body body: HelpReply): NetBaseResponse<AiReply>

    /**
     * This takes the same HelpReply body and returns the same AiReply type as helpReply; only the
     * path differs.
     */
    @POST("ai/icebreaker")
    suspend fun icebreaker(@Body body: HelpReply): NetBaseResponse<AiReply>

    @Multipart
    @POST("ai/imgChat")
    suspend fun imgAiChat(
        @Part file: MultipartBody.Part,
        @Part("girlId") girlId: RequestBody,
        @Part("modeType") modeType: RequestBody,
        @Part("aiMode") aiMode: RequestBody
    ): NetBaseResponse<AiReply>

    @POST("points/reimburse")
    suspend fun reimburse(@Body body: PointsReimburse): NetBaseResponse<Any>

    @GET("points/balance")
    suspend fun pointsBalance(): NetBaseResponse<PointsBalance>

    @GET("ai/feedbackFlags")
    suspend fun aiFeedbackFlag(): NetBaseResponse<List<AiFeedbackFlag>>

    @POST("ai/feedback")
    suspend fun aiFeedbackSubmit(@Body body: AiFeedbackSubmit): NetBaseResponse<Any>

    @POST("girl/sort")
    suspend fun sortFemale(@Body body: SortFemale): NetBaseResponse<Any>

    @POST("ai/contextReset")
    suspend fun talkContextReset(@Body body: TalkContextReset): NetBaseResponse<Any>

    @GET("app/update")
    suspend fun appUpdate(): NetBaseResponse<AppUpdateModel>

    @POST("stat/heartBeat")
    suspend fun heartBeat(): NetBaseResponse<Any>
}
