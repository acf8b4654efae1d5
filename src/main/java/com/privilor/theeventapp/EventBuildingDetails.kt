package com.privilor.theeventapp

/**
 * Every setter is private, so only code inside this class can change these values.
 */
class EventBuildingDetails {
    var buildingID: String? = null
        private set
    var eventID: Int = 0
        private set
    var eventURL: String? = null
        private set
    var updateURL: String? = null
        private set
    var userID: Int = 0
        private set
    var deviceToken: String? = null
        private set
    var sessionToken: String? = null
        private set
}
