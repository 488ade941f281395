package json

import com.google.gson.Gson

object GsonUtils {
    // Created on first use by AppConfig and shared from then on.
    var gson: Gson? = null
}
