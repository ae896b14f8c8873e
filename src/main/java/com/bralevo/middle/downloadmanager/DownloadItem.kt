/*
 * Downloads one or more files over OkHttp in small steps that can be paused and resumed. The item
 * keeps a queue of DownloadFile objects. prepare sends a HEAD request per file to add up
 * totalSize; when resuming, it also counts the bytes already on disk. After that, each
 * downloadPart call reads one buffer from the first queued file, opens its GET stream on first
 * use, and moves the file to the downloaded or failed list once it ends. Files add the bytes they
 * read to their owner's downloadedSize, so prepare must run before the first downloadPart. reset
 * puts every file back in the queue for a fresh run.
 */
package com.bralevo.middle.downloadmanager

import com.bralevo.unified.utils.Logger

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 *  Download item wraps the single file download case and one or more files batch download case.
 *
 *  @param id the unique identifier associated with the given download file(s)
 *  @param files the list of files to download
 */
class DownloadItem(val id: String, files: List<DownloadFile>) {
  /**
   *  Download item wraps the single file download case and one or more files batch download case.
   *
   *  @param id the unique identifier associated with the given download file(s)
   *  @param downloadFile the file to download
   */
  constructor(id: String, downloadFile: DownloadFile) : this(id, listOf(downloadFile))

  /**
   * Sum of the sizes reported by the HEAD requests in prepare; it is only ever added to there, so
   * it relies on reset or setFiles having set it back to zero.
   */
  var totalSize: Long = 0L // in bytes
    private set

  /**
   * Bytes written so far across all files, plus the bytes already on disk for any file that
   * prepare decides to resume.
   */
  var downloadedSize: Long = 0L // in bytes
    private set

  /**
   * Files still to download; only the first one is read at a time, and downloadPart removes it
   * once it is downloaded or failed.
   */
  private val queue = CopyOnWriteArrayList<DownloadFile>()
  private val downloadedFiles = CopyOnWriteArrayList<DownloadFile>()
  private val failedFiles = CopyOnWriteArrayList<DownloadFile>()
  var state: State = State.Non
  /**
   * Holds the last file failure; once set, the item ends as Failed instead of Downloaded when the
   * queue empties.
   */
  var exception: Exception? = null
    private set

  /**
   * If set to true, it's client responsibility to clean not downloaded content.
   */
  var isCleanUpWillBeHandledByClient = false

  /**
   * Cleared by reset and by setFiles when the file set changes, so the sizes are known to need
   * recomputing.
   */
  internal var isPrepared = false
    private set

  internal fun cancel() {
    state = State.Canceled
  }

  /**
   * Deletes the destinations of queued files only; downloaded and failed files stay on disk.
   */
  internal fun cleanUp() {
    queue.forEach {
      it.cleanUp()
    }
  }

  /**
   * When the queue is empty this settles the final state. Example: with two files where the second
   * fails, that file leaves the queue, and the next call finds the queue empty and sets Failed
   * because exception is set.
   */
  internal fun downloadPart(buffer: ByteArray) {
    if (queue.isEmpty()) {
      state = if (exception != null) {
        State.Failed
      } else {
        State.Downloaded
      }
      return
    }
    // A paused file has its streams closed by this step, which makes isStarted false, so a later
    // step calls startDownload again and resumes with a Range request.
    with(queue[0]) {
      if (!isStarted) {
        startDownload()
      }
      downloadPart(buffer)
      // Inside with, state is the file's state; the item's own fields are reached through
      // this@DownloadItem.
      when (state) {
        State.Downloaded -> {
          close()
          queue.remove(this)
          downloadedFiles.add(this)
          if (queue.isEmpty()) {
            this@DownloadItem.state = if (this@DownloadItem.exception != null) State.Failed else State.Downloaded
          }
        }
        State.Paused -> {
          close()
        }
        State.Failed -> {
          close()
          queue.remove(this)
          failedFiles.add(this)
          // The item goes on with the remaining files and keeps only the latest failure.
          this@DownloadItem.exception = this.exception
        }
        else -> {
        }
      }
    }
  }

  fun getDownloadedFilesCount() = downloadedFiles.count()

  fun getFailedFiles(): List<File> = failedFiles.map {
    it.destination
  }

  /**
   * Destinations of downloaded and still-queued files; failed files are left out.
   */
  val files: List<File> get() = downloadedFiles.map {
    it.destination
  } + queue.map {
    it.destination
  }

  fun getTotalFilesCount() = downloadedFiles.count() + queue.count() + failedFiles.count()

  internal fun isDownloaded() = state == State.Downloaded

  internal fun isFailed() = state == State.Failed

  /**
   * Also flags each file for appending, so its next GET continues from the bytes already written.
   */
  internal fun pause() {
    queue.forEach {
      it.pause()
    }
    state = State.Paused
  }

  /**
   * forEach on a CopyOnWriteArrayList walks a snapshot, so removing a failed file inside the loop
   * does not disturb the iteration.
   */
  internal fun prepare() {
    isPrepared = true
    queue.forEach {
      it.prepare(this)
      if (it.state == State.Failed) {
        if (!isCleanUpWillBeHandledByClient) {
          state = State.Failed
          exception = it.exception
          return
        } else {
          exception = it.exception
          it.close()
          queue.remove(it)
          failedFiles.add(it)
        }
      }
    }
  }

  /**
   * Queued files keep their place, with failed and then downloaded files appended after them; each
   * file's append flag is cleared, so the next run starts every file from byte zero.
   */
  internal fun reset() {
    isPrepared = false
    downloadedSize = 0L
    totalSize = 0L
    queue.addAll(failedFiles)
    failedFiles.clear()
    queue.addAll(downloadedFiles)
    downloadedFiles.clear()
    state = State.Non
    exception = null
    queue.forEach {
      it.reset()
    }
  }

  /**
   * Method is used to update currently downloading items.
   * If downloaded files are changed, it would try to clean up them by cleanUp method.
   * If input files contains new files, it invalidates current preparation step.
   *
   * @param fileList - new list of files to download.
   */
  internal fun setFiles(fileList: List<DownloadFile>) {
    // Matching uses DownloadFile.equals, which compares url and destination. Example: tracked A
    // (downloaded) and B (queued), given fileList [B, C], gives A deleted, B kept, C queued, sizes
    // zeroed and isPrepared false. Failed files are neither removed nor queued again.
    var isChanged = false

    val filesToClean = LinkedList<DownloadFile>()

    downloadedFiles.forEach {
      if (!fileList.contains(it)) {
        it.cleanUp()
        filesToClean.add(it)
      }
    }
    if (filesToClean.isNotEmpty()) {
      downloadedFiles.removeAll(filesToClean)
      filesToClean.clear()
      isChanged = true
    }
    queue.forEach {
      if (!fileList.contains(it)) {
        it.cleanUp()
        filesToClean.add(it)
      }
    }
    if (filesToClean.isNotEmpty()) {
      queue.removeAll(filesToClean)
      isChanged = true
    }

    fileList.forEach {
      if (!downloadedFiles.contains(it) && !queue.contains(it) && !failedFiles.contains(it)) {
        queue.add(it)
        isChanged = true
      }
    }
    if (isChanged) {
      totalSize = 0L
      downloadedSize = 0L
      isPrepared = false
    }
  }

  override fun toString(): String {
    return "DownloadItem{" +
        "id='" + id + '\''.toString() +
        ", queue=" + queue +
        ", downloadedFiles=" + downloadedFiles +
        ", failedFiles=" + failedFiles +
        ", state=" + state +
        ", exception=" + exception +
        ", totalSize=" + totalSize +
        ", downloadedSize=" + downloadedSize +
        ", prepared=" + isPrepared +
        ", cleanUpWillBeHandledByClient=" + isCleanUpWillBeHandledByClient +
        '}'.toString()
  }

  /**
   * Runs after the property initializers above it, so queue already exists when the files are
   * added.
   */
  init {
    queue.addAll(files)
  }

  /**
   * The class downloads the file from the url using OKHttp3 library.
   *
   * @param url - String file url.
   * @param destination - File destination path.
   * @param httpClient - custom OkHttpClient to download the given file.
   */
  class DownloadFile(
    private val url: String,
    val destination: File,
    private val httpClient: OkHttpClient) {

    /**
     * Volatile so that a change made by pause or cancel on another thread is seen by the thread
     * doing the reads.
     */
    @Volatile
    internal var state: State = State.InQueue
      private set
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null
    internal var exception: Exception? = null
      private set

    /**
     * When true, the next GET asks for the bytes after the destination's current length, and the
     * file is opened in append mode.
     */
    @Volatile
    private var isAppending = false

    /**
     * Set by prepare; downloadPart adds its byte counts to this item's downloadedSize.
     */
    private var downloadItem: DownloadItem? = null

    internal fun cancel() {
      state = State.Canceled
    }

    internal fun cleanUp() {
      Logger.d("DownloadFile.cleanUp: $url")
      if (destination.exists()) {
        destination.delete()
      }
    }

    /**
     * Each stream is closed in its own try, so a failure on the input side still lets the output
     * be flushed and closed; both fields end as null.
     */
    internal fun close() {
      Logger.d("DownloadFile.close: $url")
      try {
        if (inputStream != null) {
          inputStream!!.close()
        }
      } catch (e: Exception) {
        Logger.e("Close inputStream has failed", e)
      } finally {
        inputStream = null
      }
      try {
        if (outputStream != null) {
          outputStream!!.flush()
          outputStream!!.close()
        }
      } catch (e: Exception) {
        Logger.e("Close outputStream has failed", e)
      } finally {
        outputStream = null
      }
    }

    /**
     * read returns -1 at end of stream, so any count that is not positive finishes the file; any
     * exception marks it Failed instead.
     */
    internal fun downloadPart(buffer: ByteArray) {
      if (state == State.Downloaded || state == State.Failed || state == State.Paused) {
        return
      }
      try {
        // read, write and count bytes
        val bytesCount = inputStream!!.read(buffer)
        if (bytesCount > 0) {
          outputStream!!.write(buffer, 0, bytesCount)
          downloadItem!!.downloadedSize += bytesCount
        } else {
          finishDownload()
        }
      } catch (e: Exception) {
        failed(e)
      }
    }

    /**
     * hashCode uses the same two fields, which keeps contains lookups in setFiles consistent.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || javaClass != other.javaClass) {
        return false
      }
      val fileItem = other as DownloadFile
      return if (url != fileItem.url) {
        false
      } else destination == fileItem.destination
    }

    /**
     * Every read of this property sends a new HEAD request. A non-success status throws
     * HttpException, and the Content-Length header is read only when the body length is exactly 0.
     */
    val size: Long
      get() {
        val response = executeHeadRequest()
        val httpStatusCode = response.code()
        if (!response.isSuccessful) {
          response.close()
          // Another status is not supported for now
          throw HttpException(httpStatusCode)
        }

        var totalSize = response.body()!!.contentLength()

        if (totalSize == 0L) {
          try {
            totalSize = response.header("Content-Length")!!.toLong()
          } catch (e: Exception) {
            Logger.e(e)
          }
        }
        response.close()
        return totalSize
      }

    override fun hashCode(): Int {
      var result = url.hashCode()
      result = 31 * result + destination.hashCode()
      return result
    }

    internal val isStarted: Boolean
      get() = inputStream != null && outputStream != null

    /**
     * Only sets flags; the owner's next downloadPart step closes the streams.
     */
    internal fun pause() {
      Logger.d("DownloadFile.pause: $url")
      state = State.Paused
      isAppending = true
    }

    /**
     *  Adds the file size to the owning download item and, when resuming,
     *  also the size already downloaded to the destination file.
     */
    internal fun prepare(owner: DownloadItem) {
      this.downloadItem = owner
      Logger.d("DownloadFile.prepare: $url")
      // A network error only logs and returns, leaving the file InQueue and adding nothing to
      // totalSize.
      val response = try {
        executeHeadRequest()
      } catch (ignore: IOException) {
        Logger.e(ignore)
        return
      }

      val httpStatusCode = response.code()
      when (httpStatusCode) {
        HTTP_OK -> {
          var fileSize = response.body()!!.contentLength()
          if (fileSize == 0L) {
            try {
              fileSize = response.header("Content-Length")!!.toLong()
            } catch (e: Exception) {
              Logger.e(e)
            }
          }
          try {
            owner.totalSize = owner.totalSize + fileSize
            // Resuming is kept only if the server accepts byte ranges, the partial file exists and
            // it is not older than Last-Modified. Example: 4000 bytes on disk are added to
            // downloadedSize, and the next GET asks for bytes=4000-. In every other case the file
            // is written again from the start.
            if (isAppending) {
              val isAppendingAvailable = "bytes".equals(
                response.header("Accept-Ranges"), ignoreCase = true)
              if (isAppendingAvailable && destination.exists()) {
                val fileDate = destination.lastModified()
                val lastModifiedDate = response.headers().getDate("last-modified")
                if (lastModifiedDate != null && fileDate >= lastModifiedDate.time) {
                  owner.downloadedSize = owner.downloadedSize + destination.length()
                } else {
                  isAppending = false
                }
              } else {
                isAppending = false
              }
            } else {
              isAppending = false
            }
          } catch (e: IOException) {
            Logger.e(e)
            return
          }
        }
        else -> {
          // Another status is not supported for now
          failed(HttpException(httpStatusCode))
        }
      }
      try {
        response.close()
      } catch (e: IOException) {
        Logger.e(e)
      }
    }

    internal fun reset() {
      Logger.d("DownloadFile.reset: $url")
      state = State.InQueue
      isAppending = false
      exception = null
    }

    internal fun startDownload() {
      Logger.d("DownloadFile.startDownload: $url")
      try {
        state = State.Downloading
        val response = executeGetRequest()
        val httpStatusCode = response.code()
        if (httpStatusCode == HTTP_PARTIAL_CONTENT || httpStatusCode == HTTP_OK) {
          // A 200 reply to a Range request carries the whole file, so append mode stays on only
          // for 206, and the destination is overwritten otherwise.
          isAppending = isAppending && httpStatusCode == HTTP_PARTIAL_CONTENT
          initializeStreams(response)
        } else {
          failed(HttpException(httpStatusCode))
        }
      } catch (e: IOException) {
        failed(e)
      }
    }

    private fun executeGetRequest(): Response {
      val request = Request.Builder().url(url).get()
      val length = destination.length()
      // The Range header is sent only when resuming and the destination already holds bytes.
      if (isAppending && length > 0) {
        request.addHeader("Range", "bytes=$length-")
      }

      return httpClient.newCall(request.build()).execute()
    }

    private fun executeHeadRequest(): Response {
      val head = Request.Builder().url(url).head().build()
      return httpClient.newCall(head).execute()
    }

    private fun failed(e: Exception) {
      Logger.e("DownloadFile.failed url: ", e)
      state = State.Failed
      exception = e
    }

    private fun finishDownload() {
      outputStream!!.flush()
      state = State.Downloaded
    }

    private fun initializeStreams(response: Response) {
      inputStream = response.body()!!.byteStream()
      // The parent folders are created before the stream opens; in append mode the partial bytes
      // already written are kept.
      if (!destination.parentFile.exists()) {
        destination.parentFile.mkdirs()
      }
      outputStream = BufferedOutputStream(FileOutputStream(destination, isAppending))
    }

    companion object {
      private const val HTTP_PARTIAL_CONTENT = 206
      private const val HTTP_OK = 200
    }
  }

  /**
   * Used by both the item and its files: an item starts as Non and a file as InQueue.
   */
  enum class State {
    Non,
    InQueue,
    Downloaded,
    Downloading,
    Paused,
    Failed,
    Canceled
  }

  companion object {
    private const val LOG_TAG = "DownloadItem"
  }
}
