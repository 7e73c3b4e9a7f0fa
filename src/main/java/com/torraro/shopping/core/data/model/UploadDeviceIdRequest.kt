package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * The push token of this device; a null token sends the common fields only.
 */
class UploadDeviceIdRequest(val deviceToken: String?) : BaseRequest()
