package hbs.com.timetablescreen.local

import hbs.com.timetablescreen.dao.MemoDataBase

/**
 * Memo gallery rows of MemoDataBase (RepositoryModule provides it as the memo gallery repository).
 */
class MemoDao(private val memoDataBase: MemoDataBase)
