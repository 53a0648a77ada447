package lansarel.session

import android.net.Uri

/** The values the Lansarel page returns in its redirect URL's query. */
class WebResultParams(uri: Uri) {
    val mx: String? = uri.getQueryParameter("mx")
    val mnc: String? = uri.getQueryParameter("mnc")
    val mcc: String? = uri.getQueryParameter("mcc")
    val hashedIdentifier: String? = uri.getQueryParameter("hashedIdentifier")
}
