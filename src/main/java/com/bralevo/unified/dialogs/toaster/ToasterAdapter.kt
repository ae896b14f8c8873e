/*
 * Shows up to three toaster messages, each parsed from a JSON string, in a RecyclerView. Extra
 * messages wait as raw JSON and are pulled in whenever a visible one is removed. dialogInfoList
 * and messagesOnScreenList are kept index-aligned, so position i in both means the same message,
 * and every removal path must update both. Binding a row starts its countdown in timeLeftMap, and
 * updateTimeToDisplay takes one second off each entry per call. Tapping the body or a link
 * resolves a ToasterAction. Under autoplay that action is handed to the delegate as postponed and
 * the row stays behind an overlay; otherwise it runs and the row goes.
 */
package com.bralevo.unified.dialogs.toaster

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.bralevo.middle.features.toastermessage.EmptyAction
import com.bralevo.middle.features.toastermessage.OpenDeposit
import com.bralevo.middle.features.toastermessage.OpenGame
import com.bralevo.middle.features.toastermessage.OpenMap
import com.bralevo.middle.features.toastermessage.OpenShop
import com.bralevo.middle.features.toastermessage.OpenUrl
import com.bralevo.middle.features.toastermessage.PostponedToaster
import com.bralevo.middle.features.toastermessage.ToasterAction
import com.bralevo.middle.features.toastermessage.json.DialogInfo
import com.bralevo.middle.features.toastermessage.json.TimeToDisplay
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.CustomMovementMethod
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.ToasterTextView
import java.util.concurrent.TimeUnit

/**
 * Each row picks toasterEngagementStyle or toasterStyle by isEngagement(). readMoreListener
 * receives the hosting activity, a fixed dialog tag and request id, and the full message text.
 */
class ToasterAdapter(private val toasterStyle: Style, private val toasterEngagementStyle: Style, private val toasterDelegate: ToasterDelegate, private val readMoreListener: (activity: FragmentActivity, dialogTag: String, requestId: Int, message: String, args: Bundle?, withNegative: Boolean) -> Unit) : RecyclerView.Adapter<ToasterAdapter.ViewHolder>() {
    /**
     * The adapter's data; an index here equals the RecyclerView position.
     */
    private val dialogInfoList = ArrayList<DialogInfo>()
    /**
     * Holds the unparsed JSON of each shown message at the same index as dialogInfoList, so
     * saveState can write the originals back out.
     */
    private val messagesOnScreenList = ArrayList<String>()
    /**
     * First-in first-out overflow of unparsed JSON, filled only while three messages are shown.
     */
    private val messageQueue = ArrayList<String>()
    /**
     * Entries are put in onBindViewHolder, so a message starts counting down only once it is
     * bound. A rebind overwrites its entry with the full duration again.
     */
    private val timeLeftMap = LinkedHashMap<DialogInfo, Long>() // LinkedHashMap preserves order based on insertion
    /**
     * At most one postponed message at a time; its row shows the overlay and the postponed notice
     * instead of its text.
     */
    private var clickedToast: DialogInfo? = null

    fun addToaster(message: String) {
        // At the limit the string is queued without parsing, so malformed JSON only fails later,
        // when it is dequeued.
        if (dialogInfoList.size == MAX_NUMBER_OF_TOASTER) {
            messageQueue.add(message)
            Logger.d("TOASTER_DELEGATE", "queue:$message")
        } else {
            // Malformed JSON makes Gson throw here, and the exception reaches the caller.
            val dialogInfo: DialogInfo = Gson().fromJson(message, DialogInfo::class.java)

            // A message without text is dropped outright, not queued.
            if (!dialogInfo.message.isNullOrEmpty()) {

                // set Duration to max int if time is set to 0
                if (dialogInfo.dialogData?.timeToDisplay?.value == 0) {
                    // The value is later multiplied by its unit, e.g. SECONDS gives about 2.1
                    // billion ticks, so the message effectively never expires.
                    dialogInfo.dialogData?.timeToDisplay?.value = Int.MAX_VALUE
                }

                // Both lists grow together before the insert notification so getItemCount already
                // matches the new position.
                dialogInfoList.add(dialogInfo)
                messagesOnScreenList.add(message)
                notifyItemInserted(dialogInfoList.size - 1)
                Logger.d("TOASTER_DELEGATE", "add :" + dialogInfoList[dialogInfoList.size - 1])
            }
        }
    }

    override fun getItemCount() = dialogInfoList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(toasterDelegate.getActivity()).inflate(R.layout.toaster_message, parent, false)
        return ViewHolder(v)
    }

    inner class OnCloseListener(private val dialogInfo: DialogInfo) : View.OnClickListener {
        override fun onClick(v: View) {
            // removeItem already calls dismissDialogIfEmpty, so this repeats the queue refill and
            // empty check.
            removeItem(dialogInfo, true)
            dismissDialogIfEmpty()
        }

    }

    inner class OnDialogClickListener(private val dialogInfo: DialogInfo) : View.OnClickListener {
        override fun onClick(v: View) {
            // Stays false only when the message has no dialogAsButtonAction, which the check below
            // turns into an ordinary close.
            var isExecuted = false
            if (v is ToasterTextView) {
                // The flag is consumed, so exactly one click is ignored each time the view sets
                // it.
                if (v.skipClick) {
                    v.skipClick = false
                    return
                }
            }
            dialogInfo.dialogData?.dialogAsButtonAction?.let { dialogAsButtonAction ->
                if (!dialogAsButtonAction.type.isNullOrEmpty()) {
                    // The type is matched against these full class-name strings; any other
                    // non-empty type becomes EmptyAction.
                    val action = when (dialogInfo.dialogData!!.dialogAsButtonAction!!.type) {
                        "com.pt.casino.platform.playermessage.DialogButtonActionOpenGameSuiteMap" -> {
                            OpenMap(subPage = dialogAsButtonAction.gameSuiteCode)
                        }
                        "com.pt.casino.platform.playermessage.DialogButtonActionOpenGame" -> {
                            // A missing gameCode throws a NullPointerException for this type.
                            OpenGame(gameCode = dialogInfo.dialogData?.dialogAsButtonAction?.gameCode!!)

                        }
                        "com.pt.casino.platform.playermessage.DialogButtonActionOpenUrl" -> {
                            // A missing url becomes an empty string rather than failing.
                            OpenUrl(url = dialogInfo.dialogData?.dialogAsButtonAction?.url ?: "")
                        }
                        "com.pt.casino.platform.playermessage.DialogButtonActionOpenCashier" -> {
                            OpenDeposit()
                        }
                        "com.pt.casino.platform.playermessage.DialogButtonActionOpenGameFeatureShop" -> {
                            OpenShop(subPage = dialogAsButtonAction.gameSuiteCode)
                        }
                        else -> EmptyAction()
                    }
                    // With autoplay the row stays, now showing the postponed notice and overlay;
                    // otherwise it is removed without sending the close input and the action runs
                    // at once.
                    if (toasterDelegate.isAutoPlay) {
                        // The listener sits on the text view, so v finds itself by id, and the
                        // overlay is looked up in its parent.
                        setUiForPostponedMessage(v.findViewById(R.id.toaster_text), (v.parent as ViewGroup).findViewById(R.id.postponed_overlay))
                        initSavedAction(action = action, dialogInfo = dialogInfo)
                    } else {
                        removeItem(dialogInfo = dialogInfo, sendCloseAction = false)
                        toasterDelegate.doAction(action = action)
                    }
                    // Runs in both branches, so the delegate always gets the button input of a
                    // non-empty action.
                    toasterDelegate.accept(dialogInfo.dialogId, dialogInfo.dialogData?.dialogAsButtonInput)
                } else {
                    // An action object with an empty type behaves like the close button, sending
                    // the close input.
                    removeItem(dialogInfo, true)
                }
                isExecuted = true
            }
            if (!isExecuted) {
                removeItem(dialogInfo, true)
            }
        }
    }

    /**
     * Drops queued messages too, then dismisses through the delegate and forgets any postponed
     * row.
     */
    fun clear() {
        dialogInfoList.clear()
        messagesOnScreenList.clear()
        messageQueue.clear()
        timeLeftMap.clear()
        notifyDataSetChanged()
        toasterDelegate.dismiss()
        clickedToast = null
    }

    /**
     * Writes on-screen JSON first, then queued JSON, keeping display order. The queue is not
     * cleared here and no adapter notification is sent.
     */
    fun saveState(args: Bundle?) {
        val dialogInfo = ArrayList<String>()
        dialogInfo += messagesOnScreenList
        dialogInfo += messageQueue
        dialogInfoList.clear()
        messagesOnScreenList.clear()
        timeLeftMap.clear()
        args?.putStringArrayList("DIALOG_INFO_JSON", dialogInfo)
    }

    /**
     * A row whose overlay is visible, that is the postponed one, cannot be swiped away.
     */
    fun canSwipeItem(viewHolder: RecyclerView.ViewHolder) = viewHolder.itemView.findViewById<View>(R.id.postponed_overlay).visibility != View.VISIBLE

    // Swipe Item
    fun deleteItem(adapterPosition: Int) = dialogInfoList[adapterPosition].run {
        removeItem(this, true)
    }

    /**
     * indexOf relies on DialogInfo's equals. An item that is already gone returns early, so a
     * second removal sends no second close input.
     */
    private fun removeItem(dialogInfo: DialogInfo, sendCloseAction: Boolean) {
        if(clickedToast == dialogInfo) {
            clickedToast = null
        }

        val dialogInfoPosition = dialogInfoList.indexOf(dialogInfo)

        if(dialogInfoPosition == -1) {
            return
        }

        notifyItemRemoved(dialogInfoPosition)
        timeLeftMap.remove(dialogInfo)
        dialogInfoList.removeAt(dialogInfoPosition)
        messagesOnScreenList.removeAt(dialogInfoPosition)
        // Pulls in queued messages before the delegate hears of the removal, so dismissal only
        // happens when the queue could not refill anything.
        dismissDialogIfEmpty()
        // The delegate receives the position the row had before removal.
        toasterDelegate.onMessageRemoved(dialogInfoPosition)

        if (sendCloseAction) {
            toasterDelegate.accept(dialogInfo.dialogId, dialogInfo.dialogData?.closeButtonInput)
        }
    }

    // Auto Dismiss
    fun updateTimeToDisplay() {
        // Values are overwritten in place during forEach, which is not a structural change to the
        // map. Removals are deferred to the list to avoid a ConcurrentModificationException. For
        // example, an entry of 3 becomes 2, then 1, and is removed on the third call.
        if (timeLeftMap.isNotEmpty()) {
            val messagesToRemove = ArrayList<DialogInfo>()

            timeLeftMap.forEach { (dialogInfo, timeToDismiss) ->
                val newValue = timeToDismiss - 1
                if (newValue <= 0)
                    messagesToRemove.add(dialogInfo)
                else
                    timeLeftMap[dialogInfo] = newValue
            }

            removeExpiredMessages(messagesToRemove)
        }
    }

    /**
     * Unlike removeItem, this sends no close input and leaves clickedToast alone. It checks for an
     * empty list once, after all removals.
     */
    private fun removeExpiredMessages(removedItems: List<DialogInfo>) {
        if (removedItems.isNotEmpty()) {
            removedItems.forEach { item ->
                timeLeftMap.remove(item)
                val dialogInfoPosition = dialogInfoList.indexOf(item)
                if (dialogInfoPosition >= 0) {
                    dialogInfoList.removeAt(dialogInfoPosition)
                    messagesOnScreenList.removeAt(dialogInfoPosition)
                    notifyItemRemoved(dialogInfoPosition)
                    toasterDelegate.onMessageRemoved(dialogInfoPosition)
                }
            }
            dismissDialogIfEmpty()
        }
    }

    /**
     * Only one postponed message is kept: a previous one is removed without its close input, and
     * this one's countdown stops. The index is read after that removal. For example, with the old
     * one at 0 and this one at 2, the delegate gets 1.
     */
    private fun initSavedAction(action: ToasterAction, dialogInfo: DialogInfo) {
        clickedToast?.let { removeItem(it, false) }
        timeLeftMap.remove(dialogInfo)
        clickedToast = dialogInfo
        toasterDelegate.stopAutoplay()
        toasterDelegate.onMessagePostponed(PostponedToaster(dialogInfoList.indexOf(dialogInfo), action))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dialogInfo: DialogInfo = dialogInfoList[position]
        val dialogData = dialogInfo.dialogData

        val postponedToasterMessage = toasterDelegate.getPostponedToasterMessage()

        // Restores clickedToast after the views are rebuilt by matching the delegate's saved index
        // to this position.
        if(postponedToasterMessage != null && postponedToasterMessage.index != null && postponedToasterMessage.index!! == position) {
            clickedToast = dialogInfo;
        }

        val style = if (dialogInfo.isEngagement()) {
            toasterEngagementStyle
        } else {
            toasterStyle
        }

        // The container style comes only from the parent style, never the row's own.
        val containerStyle = style.parentStyle?.getContentStyle(STYLE_CONTAINER_VIEW)

        val debugSaveButton = holder.itemView.findViewById<View>(R.id.debug_save_button)
        val closeButton: Button = holder.itemView.findViewById(R.id.close_button)
        val toasterImage: ToasterImageView = holder.itemView.findViewById(R.id.toaster_image)
        val toasterText: TextView = holder.itemView.findViewById(R.id.toaster_text)
        val readMoreText: TextView = holder.itemView.findViewById(R.id.readMoreTextView)
        val toasterFrame: RelativeLayout = holder.itemView.findViewById(R.id.toaster_holder)
        val overlay: View = holder.itemView.findViewById(R.id.postponed_overlay)

        // Views are recycled, so the overlay and debug button are reset on every bind. The no-op
        // listener makes the overlay clickable, so it consumes taps while visible.
        overlay.visibility = View.GONE
        overlay.setOnClickListener { }
        debugSaveButton.visibility = View.GONE
        // Stores this message's JSON under a fixed key in the debug_prefs file.
        debugSaveButton.setOnClickListener {
            val sharedPref = it.context.getSharedPreferences("debug_prefs", Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putString("toaster_debug_saved_message", Gson().toJson(dialogInfo))
                apply()
            }
        }

        // The close button appears only when closeButtonInput is non-empty; otherwise the text is
        // stretched to the parent's end into the freed space.
        dialogData?.closeButtonInput
                .takeIf { !it.isNullOrEmpty() }
                ?.apply {
                    closeButton.visibility = View.VISIBLE
                    closeButton.setOnClickListener(OnCloseListener(dialogInfo))
                    StyleHelper.applyButtonStyle(closeButton, getImageStyle(style))
                     } ?: run {
                    closeButton.visibility = View.GONE
                    val layoutParams = toasterText.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    toasterText.layoutParams = layoutParams
                }
         // A postponed row keeps the notice text that setUiForPostponedMessage writes further
         // down.
         dialogInfo.message?.let { if(clickedToast != dialogInfo) toasterText.text = Html.fromHtml(it) }
         // Runs once after layout, then unregisters itself. It announces the row for accessibility
         // and checks whether the text fits.
         toasterText.viewTreeObserver.addOnGlobalLayoutListener(object :
                 ViewTreeObserver.OnGlobalLayoutListener {
             override fun onGlobalLayout() {
                 holder.itemView.contentDescription = "${toasterText.text}${closeButton.contentDescription}"
                 holder.itemView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                 holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                 toasterText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                 val availableHeight = toasterText.height - toasterText.paddingTop - toasterText.paddingBottom
                 // Integer division floors. For example, height 200 with 10+10 padding and line
                 // height 45 gives 180/45 = 4 lines, so 6 lines of text are cut to 4 and Read more
                 // is shown.
                 val maxNumLines = availableHeight / toasterText.lineHeight
                 var buttonHeight = 0
                 if (toasterText.lineCount > maxNumLines) {
                     toasterText.maxLines = maxNumLines
                     readMoreText.visibility = View.VISIBLE
                 } else {
                     readMoreText.visibility = View.GONE
                     buttonHeight = readMoreText.height
                 }
                 val layoutParams = overlay.layoutParams
                 // When Read more is shown the overlay covers the whole row; otherwise it covers
                 // the row minus Read more's current height.
                 layoutParams.height = holder.itemView.height - buttonHeight
                 overlay.layoutParams = layoutParams
             }
         })

         dialogData?.imageUrl
                 .let { imageUrl ->
                     if (!imageUrl.isNullOrEmpty()) {
                         toasterImage.visibility = View.VISIBLE
                         // Corner radius falls back to 0 without a container style.
                         toasterImage.setRadius(AndroidUtils.dpToPixels(toasterImage.context, containerStyle?.cornerRadius ?: 0)) // rounds the corners of stretchy image
                         Glide.with(holder.itemView.context)
                                 .asBitmap()
                                 .load(imageUrl)
                                 .into(object : SimpleTarget<Bitmap>() {
                                     override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                         val desiredWidth = toasterImage.context.resources.getDimension(R.dimen.toaster_image_width)
                                         // Keeps the aspect ratio at the dimension's width. For
                                         // example, 200x100 scaled to a 60px width gives factor
                                         // 0.3 and 60x30.
                                         val scaleFactor = desiredWidth / resource.width
                                         val imageWidth = (resource.width * scaleFactor).toInt()
                                         val imageHeight = (resource.height * scaleFactor).toInt()
                                         val scaledBitmap = Bitmap.createScaledBitmap(resource, imageWidth, imageHeight, true)
                                         toasterImage.setImageBitmap(scaledBitmap)
                                         // With an image, text starts 50dp from the left; without
                                         // one it uses phone_5dp_w.
                                         toasterText.setPadding(
                                                 AndroidUtils.dpToPixels(toasterImage.context, 50),
                                                 toasterText.paddingTop,
                                                 toasterText.paddingRight,
                                                 toasterText.paddingBottom)
                                     }
                                 })
                     }
                     else {
                         toasterImage.visibility = View.GONE
                         toasterText.setPadding(
                                 toasterText.context.resources.getDimension(R.dimen.phone_5dp_w).toInt(),
                                 toasterText.paddingTop,
                                 toasterText.paddingRight,
                                 toasterText.paddingBottom)
                     }
                 }

         readMoreText.text = I18N.get("LOBBY_TOASTER_READ_MORE")
         readMoreText.setOnClickListener {
             // message cannot be null here, because addToaster admits only messages with non-empty
             // text.
             readMoreListener(holder.itemView.context as FragmentActivity, "toasterMessageDialogTag", AlertDialogConstants.ALERT_ID_TOASTER_MESSAGE_POPUP, dialogInfo.message!!,
                     null, false)
             // Opening the full text removes the toaster without sending its close input.
             removeExpiredMessages(listOf(dialogInfo))
         }
         StyleHelper.applyLabelStyle(readMoreText, getReadMoreStyle(style))

         val methodBuilder = CustomMovementMethod.Builder()
         methodBuilder.withHtcmdUrlAdapter(toasterDelegate.getHtml5HtcmdConfigUrlAdapter())
         // Links follow the same postpone-or-run split as a body tap, but running a link
         // immediately neither removes the toaster nor calls accept.
         methodBuilder.withUrlClickListener { url ->
             if (toasterDelegate.isAutoPlay) {
                 setUiForPostponedMessage(toasterText, overlay)
                 initSavedAction(action = OpenUrl(url = url), dialogInfo = dialogInfo)
             } else {
                 toasterDelegate.doAction(action = OpenUrl(url = url))
             }
         }
         toasterText.movementMethod = methodBuilder.build()

         // A postponed row gets no body click handler, and its notice and overlay are applied
         // again on every rebind.
         if (dialogInfo != clickedToast) {
             toasterText.setOnClickListener(OnDialogClickListener(dialogInfo))
         } else {
             setUiForPostponedMessage(toasterText, overlay)
         }

         StyleHelper.applyViewStyle(toasterFrame, containerStyle)
         StyleHelper.applyLabelStyle(toasterText, getLabelStyle(style))

         // For a postponed row this reads the notice, not the message.
         toasterText.contentDescription = toasterText.text

         // put overwrites, so every bind restarts the full countdown, even for a message
         // initSavedAction had taken out of the map.
         dialogInfo.dialogData?.timeToDisplay?.let { timeLeftMap.put(dialogInfo, convertToSeconds(it)) }
    }

    /**
     * Making the overlay visible also blocks swiping, through canSwipeItem.
     */
    private fun setUiForPostponedMessage(toasterText: TextView?, overlay: View) {
        toasterText?.setOnClickListener(null)
        toasterText?.text = I18N.get("ACTION_LATER_PERFORM_NOTIFICATION")
        overlay.visibility = View.VISIBLE
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun dismissDialogIfEmpty() {
        /**
         * The refill runs first, so the delegate is dismissed only when no queued message could
         * take a slot.
         */
        processQueuedMessages()
        if (dialogInfoList.size == 0) {
            toasterDelegate.dismiss()
        }
    }

    private fun processQueuedMessages() {
        val numAdded = dialogInfoList.size
        // Fills only the free slots. For example, with 1 shown and 4 queued the loop runs twice. A
        // dequeued message without text is dropped, and its slot stays empty in this pass.
        for (i in 0 until MAX_NUMBER_OF_TOASTER - numAdded) {
            if (messageQueue.isEmpty()) break
            val topItem = messageQueue.removeAt(0)
            addToaster(topItem)
        }
    }

    private fun convertToSeconds(timeToDisplay: TimeToDisplay): Long {
        // timeUnit must be an exact TimeUnit name, or valueOf throws IllegalArgumentException; a
        // null value or unit throws NullPointerException. Sub-second units truncate: 1500
        // MILLISECONDS becomes 1, and 500 becomes 0, removed on the first tick.
        return TimeUnit.SECONDS.convert(timeToDisplay.value!!.toLong(), TimeUnit.valueOf(timeToDisplay.timeUnit!!))
    }

    /**
     * Each style lookup tries the row's own style first, then its parent style.
     */
    private fun getLabelStyle(style: Style) = style.getContentStyle(STYLE_TOASTER_LABEL)
            ?: style.parentStyle?.getContentStyle(STYLE_TOASTER_LABEL)

    private fun getImageStyle(style: Style) = style.getContentStyle(CLOSE_BUTTON)
            ?: style.parentStyle?.getContentStyle(CLOSE_BUTTON)

    private fun getReadMoreStyle(style: Style) = style.getContentStyle(STYLE_TOASTER_READ_MORE)
            ?: style.parentStyle?.getContentStyle(STYLE_TOASTER_READ_MORE)

    companion object {
        private const val STYLE_CONTAINER_VIEW = "view:container"
        private const val CLOSE_BUTTON = "button:close_button"
        private const val STYLE_TOASTER_LABEL = "label:toaster_message"
        private const val STYLE_TOASTER_READ_MORE = "label:toaster_read_more"
        // Cap on shown rows; addToaster queues at exactly this count, and processQueuedMessages
        // refills up to it.
        private const val MAX_NUMBER_OF_TOASTER = 3
    }
}
