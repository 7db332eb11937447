/*
 * Turns Retrofit's callback-based Call into suspend functions and adds a few small helpers for
 * coroutines, strings, integers, HTTP methods and URLs. await and awaitResponse both enqueue the
 * call and resume the waiting coroutine from the callback. If the coroutine is cancelled first,
 * the underlying call is cancelled too. await accepts only a successful, non-null body.
 * awaitResponse hands back whatever response arrived.
 */
package app.res

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted as interceptedByContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Suspend extension that allows suspend [Call] inside coroutines.
 *
 * @receiver the [Call] to suspend.
 * @return the suspended result of the call.
 */
public suspend fun <T : Any> Call<T>.await(): T {
  // suspendCancellableCoroutine is used so that cancelling the coroutine reaches the
  // invokeOnCancellation hook below and aborts the network call.
  return suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation {
      cancel()
    }
    enqueue(object : Callback<T> {
      override fun onResponse(call: Call<T>, response: Response<T>){
        if (response.isSuccessful) {
          val body = response.body()
          // A 2xx response can still have no body, for example a 204; the declared non-null T
          // cannot hold that, so it becomes an exception.
          if (body == null) {
            val invocation = call.request()
              ?.tag(Invocation::class.java)
            // Requires the request to carry a Retrofit Invocation tag; the interface method it
            // names is used in the error text.
            val method = invocation!!.method()
            val e = KotlinNullPointerException(
              "Response from " +
                method.declaringClass.name +
                '.' +
                method.name +
                " was null but response body type was declared as non-null"
            )
            continuation.resumeWithException(e)
          } else {
            continuation.resumeWith(Result.success(body))
          }
        } else {
          continuation.resumeWithException(HttpException(response))
        }
      }

      override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
      }
    })
  }
}

/**
 * Unlike await, every HTTP status, errors included, is returned as a Response; only transport
 * failures reach onFailure and throw.
 */
internal suspend fun <T : Any> Call<T>.awaitResponse(): Response<T> {
  return suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation {
      cancel()
    }
    enqueue(object : Callback<T> {
      override fun onResponse(call: Call<T>, response: Response<T>) {
        continuation.resume(response)
      }

      override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
      }
    })
  }
}

/**
 * Returns this continuation wrapped by the interceptor of its context, or itself when there is none.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> = interceptedByContext()

/**
 * Suspends the caller and resumes it with [e] from the default dispatcher.
 */
suspend fun dispatchFailure(e: Exception) {
  // Returning COROUTINE_SUSPENDED makes the caller always suspend, even though the exception is
  // already known.
  suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
    Dispatchers.Default.dispatch(continuation.context, Runnable {
      // The task runs on a Default thread, and intercepted() passes the resumption back through
      // the caller's own dispatcher.
      continuation.intercepted().resumeWithException(e)
    })
    COROUTINE_SUSPENDED
  }
}

fun failureOf(exception: Throwable) = Result.failure<Nothing>(exception)

fun String?.equalsOrIgnoreCase(other: String?, ignoreCase: Boolean): Boolean {
  if (this == null) {
    return false
  }
  // A null receiver gives false even when other is also null.
  return if (!ignoreCase) this == other else this.equals(other, ignoreCase = true)
}

fun Int.positiveModulo(other: Int): Int {
  val remainder = this % other
  // Unlike %, the result takes the sign of other. Example: -7.positiveModulo(3) has remainder -1,
  // so it returns -1 + 3 = 2.
  return if (remainder >= 0) remainder else remainder + other
}

val String.allowsRequestBody: Boolean
  get() = this != "GET" && this != "HEAD"

val HttpUrl.pathWithEncodedQuery: String
  get() = encodedPath + encodedQuery?.let { "?$it" }.orEmpty()
