// Stand-in for the Pushwoosh push SDK's Tags (see ../Pushwoosh.kt): the tags of a JSON object,
// as Pushwoosh.setTags takes them.
package com.pushwoosh.tags

import org.json.JSONObject

object Tags {

    fun fromJson(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith { json.get(it) }
}
