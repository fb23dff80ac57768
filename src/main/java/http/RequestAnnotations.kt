package http

/**
 * The request annotations the API interfaces use, named for the app; each one is Retrofit's own
 * annotation, so Retrofit reads the method, path and parameters from them at run time.
 */
typealias GetRequest = retrofit2.http.GET

typealias PostRequest = retrofit2.http.POST

typealias MultipartRequest = retrofit2.http.Multipart

typealias QueryParam = retrofit2.http.Query

typealias BodyParam = retrofit2.http.Body

typealias PartParam = retrofit2.http.Part
