/*
 * Holds an advert XML address with its schedule, storage flag and adverts policy.
 */
package com.welroria.blueboxife.contenthandler

internal class AdXmlURLSchedule(val xmlurl : String, val schedule : String, enableLocalStorage: Boolean, advertsPolicy : String) {

    val enableLocalStorage = enableLocalStorage
    val advertsPolicy = advertsPolicy

}
