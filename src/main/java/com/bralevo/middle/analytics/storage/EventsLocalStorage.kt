package com.bralevo.middle.analytics.storage

import android.content.Context
import com.google.gson.GsonBuilder
import com.bralevo.middle.analytics.storage.adapter.TrackEventParamDeserializer
import com.bralevo.middle.analytics.storage.entity.Events
import com.bralevo.middle.model.sdk.EventParam
import com.bralevo.unified.utils.Logger
import rx.Completable
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream

/**
 * @property filename Name of the local storage file
 */
internal class EventsLocalStorage(val filename: String) {

    val gson =
        GsonBuilder().registerTypeHierarchyAdapter(EventParam::class.java, TrackEventParamDeserializer())
            .create()
    val TAG = EventsLocalStorage::class.java.simpleName

    /**
     * Function is called to read game events from local device storage, file delete.
     * Error is sent to Logger.
     * @param context Context
     * @return game events
     */
    fun readEvents(context: Context): Observable<Events?> {

        // Emits at most one value and completes immediately when no file exists.
        return Observable.create({
            val file = File(context.filesDir.path, filename)
            if (!file.exists()) {
                it.onCompleted()
                return@create
            }
            // Process text file at filepath
            val fis = FileInputStream(file)
            try {
                val json = String(fis.readBytes())
                // Gson returns null for empty content, so null can be emitted.
                val events: Events? = gson.fromJson(json, Events::class.java)
                // onCompleted is not called after a read, so subscribers only see completion when
                // the file was missing.
                it.onNext(events)
            } catch (e: Exception) {
                Logger.e(TAG, e.message)
            } finally {
                fis.close()
                // The file is deleted even when parsing fails, so unreadable event data is
                // discarded rather than retried.
                file.delete()
            }
        }, Emitter.BackpressureMode.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Function is called to save game events to local device storage.
     * @param context Context
     * @param events GameEvents to save
     */
    fun saveEvents(context: Context?, events: Events) {
        // write text to file
        Completable.create {
            // With a null context nothing is written, yet the Completable still completes.
            val fos = context?.openFileOutput(filename, Context.MODE_PRIVATE)
            try {
                val json = gson.toJson(events)
                // MODE_PRIVATE overwrites the whole file, so each save replaces any events saved
                // earlier.
                fos?.write(json.toString().toByteArray())
                it.onCompleted()
            } catch (e: Exception) {
                // Errors are only logged; the Completable never terminates on failure, and the
                // subscribe has no error handler.
                Logger.e(TAG, e.message)
            } finally {
                fos?.close()
            }
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }
}
