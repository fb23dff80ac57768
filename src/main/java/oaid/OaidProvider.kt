/*
 * Declares one method that returns an OAID string; implementations supply the value.
 */
package oaid

interface OaidProvider {
    fun getOaid(): String
}
