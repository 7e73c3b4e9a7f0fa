package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import java.io.File

/**
 * An image file to upload; it goes out as the multipart part "file" beside the common fields.
 */
class UploadImageRequest(val file: File) : BaseRequest()
