/*
 * Reads an XML jackpot feed into JackpotManager.Jackpots by walking one pull parser from the
 * request root through each gamedata element and its amount-list. The read methods nest in call
 * order. Each one requires the parser to sit on its own start tag and leaves it on its own end
 * tag, so the caller can check it and go on. Unknown elements are passed over by skip.
 */
package com.bralevo.middle.jackpot.network.parser

import android.text.TextUtils
import android.util.Xml
import com.bralevo.middle.jackpot.JackpotManager
import com.bralevo.middle.jackpot.network.JackpotParser
import com.bralevo.unified.utils.Logger
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class JackpotXmlParser : JackpotParser {

    /**
     * This parser is shared by every read method, and its position between calls is the only state
     * they pass to each other.
     */
    private val xmlPullParser: XmlPullParser = Xml.newPullParser()

    override fun parse(responseBody: ResponseBody): JackpotManager.Jackpots {
        return responseBody.byteStream().use { inputStream ->
            try {
                xmlPullParser.setInput(inputStream, null)
                // Moves past the prolog and whitespace to the root start tag, so parseJackpots can
                // require it.
                xmlPullParser.nextTag()
                parseJackpots()
            } catch (e: XmlPullParserException) {
                Logger.e(e)
                JackpotManager.Jackpots.empty()
            }
        }
    }

    private fun parseJackpots(): JackpotManager.Jackpots {
        val list = ArrayList<JackpotManager.JackpotInfo>()
        xmlPullParser.require(XmlPullParser.START_TAG, null, "request")
        val executeInterval = readExecuteInterval()
        // Each child is consumed through its end tag, so the first END_TAG seen here is the one
        // that closes request.
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            if (xmlPullParser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (xmlPullParser.name == "gamedata") {
                list.add(readGameData())
            } else {
                skip()
            }
        }
        return JackpotManager.Jackpots(list, executeInterval)
    }

    private fun readExecuteInterval(): Long {
        return try {
            xmlPullParser.getAttributeValue(null, "execInterval").toLong()
        } catch (e: NumberFormatException) {
            Logger.e(e)
            // Only a non-numeric execInterval falls back to 30.
            30
        }
    }

    private fun readGameData(): JackpotManager.JackpotInfo {
        xmlPullParser.require(XmlPullParser.START_TAG, null, "gamedata")
        val jackpotInfo = JackpotManager.JackpotInfo(xmlPullParser.getAttributeValue(null, "game"))
        // Steps over whitespace to the amount-list start tag, which must be the first child
        // element.
        xmlPullParser.nextTag()
        readAmountList(jackpotInfo)
        xmlPullParser.require(XmlPullParser.END_TAG, null, "gamedata")
        return jackpotInfo
    }

    private fun readAmountList(jackpotInfo: JackpotManager.JackpotInfo) {
        xmlPullParser.require(XmlPullParser.START_TAG, null, "amount-list")
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            if (xmlPullParser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (xmlPullParser.name == "amount") {
                readAmount(jackpotInfo)
            } else {
                skip()
            }
        }
        xmlPullParser.require(XmlPullParser.END_TAG, null, "amount-list")
        // Leaves the parser on the gamedata end tag, which readGameData then requires.
        xmlPullParser.nextTag()
    }

    private fun readAmount(jackpotInfo: JackpotManager.JackpotInfo) {
        xmlPullParser.require(XmlPullParser.START_TAG, null, "amount")
        // Dots are stripped from the values before parsing
        val step = xmlPullParser.getAttributeValue(null, "step").replace(Regex("\\."), "").toDouble()
        // Each amount overwrites step and seedAmount, so the values from the last amount element
        // are the ones kept.
        jackpotInfo.step = step
        val seedAmount = xmlPullParser.getAttributeValue(null, "feed").let {
            // A missing or empty feed becomes 0, and "1.000" becomes 1000.
            if (TextUtils.isEmpty(it)) 0 else it.replace(Regex("\\."), "").toInt()
        }
        jackpotInfo.seedAmount = seedAmount
        val amount = readText(xmlPullParser)!!.replace(Regex("\\."), "").toLong()
        // Appends at the next index, so amounts land at 0, 1, 2 in document order.
        jackpotInfo.values[jackpotInfo.values.size()] = amount
        xmlPullParser.require(XmlPullParser.END_TAG, null, "amount")
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readText(parser: XmlPullParser): String? {
        var result: String? = null
        // Returns null when the element has no text. After text, nextTag lands on the element's
        // end tag.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }
        return result
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip() {
        check(xmlPullParser.eventType == XmlPullParser.START_TAG)
        // Counts nesting: for <a><b/></a> depth goes 1, 2, 1, 0 and stops on </a>.
        var depth = 1
        while (depth != 0) {
            when (xmlPullParser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
