/*
 * Orders startup tasks so that each comes after its dependencies. visit walks depth-first: flags
 * holds keys on the current path, sortedTasks holds keys already placed, and sort receives tasks
 * in run order. The same three lists must be passed to every visit call for one sort.
 */
package com.lorretec

typealias AndroidStartup<T> = Startup<T>

fun Class<*>.getUniqueKey(): String = CommonUtils.classKey(this)

class StartupSorter {

    // depth-first walk that records each startup after its dependencies and rejects cycles
    fun visit(
        task: AndroidStartup<*>,
        sort: MutableList<AndroidStartup<*>>,
        flags: MutableList<String>,
        sortedTasks: MutableList<String>
    ) {
        try {
            val startKey = task.javaClass.getUniqueKey()
            if (flags.contains(startKey)) {
                throw IllegalStateException("have circle dependencies.")
            }

            if (!sortedTasks.contains(startKey)) {
                flags.add(startKey)

                // Each dependency class is instantiated through its no-argument constructor. If A
                // depends on B, visit(A) visits B first, so sort ends as [B, A].
                task.dependencies()?.forEach {
                    visit(
                        it.getDeclaredConstructor().newInstance() as AndroidStartup<*>,
                        sort, flags, sortedTasks
                    )
                }

                sort.add(task)
                flags.remove(startKey)
                sortedTasks.add(startKey)
            }
        } catch (throwable: Throwable) {
            // Every failure, including the cycle error, is wrapped in StartupException; nested
            // visits wrap it again at each level.
            throw StartupException(throwable)
        }
    }

    companion object {
        val instance by lazy { StartupSorter() }
    }

}
