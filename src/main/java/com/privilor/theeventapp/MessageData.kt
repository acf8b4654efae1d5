package com.privilor.theeventapp

/** The JSON of a tapped push (intent extra PUSH_RECEIVE_EVENT), as Gson reads it. */
class MessageData(val userdata: UserData?) {

    class UserData(val internalUrl: String?)
}
