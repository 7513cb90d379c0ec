/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package hbs.com.jandiview.component

interface Config
