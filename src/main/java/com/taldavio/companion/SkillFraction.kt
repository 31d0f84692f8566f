package com.taldavio.companion

/**
 * Fraction of the largest skill count reached by one skill.
 */
internal class SkillFraction(
    private val stat: GpSkillStat,
    private val maxCount: Int
) :
    () -> Float {
    override fun invoke(): Float {
        // Float division: a count of 3 with maxCount 4 gives 0.75; maxCount 0 yields NaN or
        // Infinity rather than throwing.
        return stat.count.toFloat() / maxCount
    }
}
