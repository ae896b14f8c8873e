/*
 * Loads brand and environment lists from JSON files and exposes each as LiveData. Each liveData
 * builder runs its loader once an observer is active, reading and parsing the file on the IO
 * dispatcher. Any failure makes that list empty and puts the exception's class name in
 * errorLiveData, which both loaders share.
 */
package com.bralevo.unified.splashscreen.configschooser

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralevo.middle.configmanager.FilesLoader
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigsChooserViewModel(
    private val fileLoader: FilesLoader,
    application: Application
) : AndroidViewModel(application) {

    /**
     * The builder emits once: either the mapped brands or, on failure, an empty list.
     */
    val brandsLiveData: LiveData<List<BrandsUiData>> = liveData {
        emit(loadBrands())
    }

    val environmentsLiveData: LiveData<List<EnvironmentsUiData>> = liveData {
        emit(loadEnvironments())
    }

    /**
     * Set only by handleException, so a failure in either loader overwrites the last message.
     */
    val errorLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Generic so each loader's catch can return its own empty list type; it runs in the builder's
     * context, not on IO, because the catch lies outside withContext.
     */
    private fun <T>handleException(e: Throwable): List<T> {
        e.printStackTrace()
        errorLiveData.value = e.javaClass.simpleName
        return emptyList()
    }

    private suspend fun loadBrands(): List<BrandsUiData> {
        return try {
            withContext(Dispatchers.IO) {
                // The file path comes from the "brandsFromCI" lookup, with
                // R.string.brands_json_path passed as its default.
                val json = fileLoader.loadFile(
                    AndroidUtils.getResourceValueByName(
                        context = getApplication(),
                        name = "brandsFromCI",
                        clazz = String::class.java,
                        defaultValue = getApplication<Application>().getString(R.string.brands_json_path)
                    )
                )
                // The anonymous TypeToken subclass keeps the List<Brand> element type, which
                // erasure would otherwise lose.
                val listType = object : TypeToken<List<Brand>>() {}.type
                Gson().fromJson<List<Brand>>(json, listType).map {
                    BrandsUiData(
                        name = it.name,
                        path = it.path
                    )
                }
            }
        } catch (e: Throwable) {
            // For example, a JsonSyntaxException sets errorLiveData to "JsonSyntaxException" and
            // brandsLiveData emits an empty list.
            handleException(e)
        }
    }

    private suspend fun loadEnvironments(): List<EnvironmentsUiData> {
        return try {
            withContext(Dispatchers.IO) {
                // These are the same steps as loadBrands, but with the "envsFromCI" lookup and
                // R.string.envs_json_path.
                val json = fileLoader.loadFile(
                    AndroidUtils.getResourceValueByName(
                        context = getApplication(),
                        name = "envsFromCI",
                        clazz = String::class.java,
                        defaultValue = getApplication<Application>().getString(R.string.envs_json_path)
                    )
                )
                val listType = object : TypeToken<List<Environment>>() {}.type
                Gson().fromJson<List<Environment>>(json, listType).map {
                    EnvironmentsUiData(
                        name = it.name,
                        path = it.path
                    )
                }
            }
        } catch (e: Throwable) {
            handleException(e)
        }
    }
}
