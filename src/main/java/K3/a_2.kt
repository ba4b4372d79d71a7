package K3

/**
 * Project code the minifier merged under this name: the referral reward rate as shown to the user
 * (ReferralContentLambda), a whole percentage such as "10%".
 */
object a_2 {
    @JvmStatic
    fun T(rate: Double): String = "${rate.toInt()}%"
}
