/*
 * Mutable data holder whose unset string fields stay null and numeric IDs stay zero.
 */
package com.privilor.theeventapp

class EventBuildingDetails {
    var buildingID: String? = null
    var eventID: Int = 0
    var eventURL: String? = null
    var updateURL: String? = null
    var userID: Int = 0
    var deviceToken: String? = null
    var sessionToken: String? = null
}
