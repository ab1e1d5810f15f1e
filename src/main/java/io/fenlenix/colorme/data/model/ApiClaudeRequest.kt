/*
 * Builds the Gson-serialized body of a Claude messages request that sends one JPEG image followed
 * by the face analysis prompt, all in a single user turn.
 */
package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName
import io.fenlenix.colorme.data.repo.faceAnalysisPrompt

// Main request model
data class ApiClaudeRequest(
    @SerializedName("model") val model: String,
    @SerializedName("max_tokens") val maxTokens: Int,
    @SerializedName("messages") val messages: List<ApiMessage>
) {
    companion object {
        /**
         * The base64 string goes in unchanged as the image data, and its media type is always
         * declared as image/jpeg.
         */
        fun buildFrom(base64: String): ApiClaudeRequest {
            // The image block comes before the text block, so the prompt follows the picture; each
            // block sets its unused field to null.
            val content = listOf(
                ApiContent(
                    type = "image",
                    source = ApiSource(
                        type = "base64",
                        mediaType = "image/jpeg",
                        data = base64
                    ),
                    text = null
                ),
                ApiContent(
                    type = "text",
                    source = null,
                    text = faceAnalysisPrompt
                ))

            val message = listOf(ApiMessage(role = "user", content = content))

            // The model name and output limit are fixed here, so replies are capped at 1024
            // tokens.
            return ApiClaudeRequest(
                model = "claude-3-opus-20240229",
                maxTokens = 1024,
                messages = message
            )
        }
    }
}
