/*
 * Keeps Realm records of which games were searched and when. Each operation opens the default
 * Realm inside a deferred or fromAction block, so nothing touches the database until subscription,
 * and runs on the io scheduler. Writes are wrapped in a transaction. Saving returns an RxJava 1
 * Single, while both deletes return RxJava 2 Completables.
 */
package com.bralevo.middle.search

import com.bralevo.middle.model.search.SearchGameRecord
import com.bralevo.unified.commons.model.GameInfo
import io.reactivex.Completable
import io.realm.Realm
import io.realm.Sort
import java.util.Date
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchHistoryDb {

	fun saveToHistory(gameInfo: GameInfo, date: Date?): Single<String> {
		return Single.defer {
			val realm = Realm.getDefaultInstance()
			val id = gameInfo.id
			realm.beginTransaction()
			val gameRecord = SearchGameRecord(id, date)
			// Replaces any stored record with the same primary key rather than adding a second
			// one, so searching a game again only refreshes its date.
			realm.copyToRealmOrUpdate(gameRecord)
			realm.commitTransaction()
			realm.close()
			// The empty string carries no data; callers only need the success signal.
			Single.just("")
		}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
	}

	val lastSearchedGames: Single<List<SearchGameRecord>>
		get() = Single.defer<List<SearchGameRecord>> {
			val realm = Realm.getDefaultInstance()
			realm.refresh()
			// Newest first: a game searched today comes before one searched yesterday.
			val result = realm.where(SearchGameRecord::class.java).sort("lastSearchedDate", Sort.DESCENDING).findAll()
			Single.just(result as List<SearchGameRecord>)
		}.subscribeOn(Schedulers.io())

	fun deleteAll(): Completable {
		return Completable.fromAction {
			val realm = Realm.getDefaultInstance()
			realm.beginTransaction()
			realm.where(SearchGameRecord::class.java).findAll().deleteAllFromRealm()
			realm.commitTransaction()
			realm.close()
		}.subscribeOn(io.reactivex.schedulers.Schedulers.io())
	}

	fun delete(id: String): Completable {
		return Completable.fromAction {
			val realm = Realm.getDefaultInstance()
			realm.beginTransaction()
			// An unknown id finds no record, and the transaction commits with nothing deleted.
			realm.where(SearchGameRecord::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
			realm.commitTransaction()
			realm.close()
		}.subscribeOn(io.reactivex.schedulers.Schedulers.io())
	}

}
