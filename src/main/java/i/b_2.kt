package i

/**
 * An implementation that always returns null.
 */
internal class b_2 : c_2 {
    /**
     * @return Always return a null value.
     */
    override fun a(chain: i0?, response: g0): e0? {
        // Returns null for any chain and response.
        return null
    }
}
