/*
 * Serializable user profile with onboarding choices and per-key swap counts. The secondary
 * constructor leaves the picture URL null and the count map empty. totalSwapCount adds all the
 * values, so {a=2, b=3} gives 5 and an empty map gives 0.
 */
package app.quiet.whatcolors.core.data.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class User(
  val username: String,
  val profilePictureUrl: String?,
  val goal: OnboardingGoal?,
  val struggle: OnboardingStruggle?,
  val style: OnboardingStyle?,
  val swapCounts: Map<String, Int> = emptyMap(),
  val firebaseDocId: String? = null
) {
  // Constructor without profile picture URL
  constructor(
    username: String,
    goal: OnboardingGoal?,
    struggle: OnboardingStruggle?,
    style: OnboardingStyle?,
    firebaseDocId: String? = null
  ) : this(username, null, goal, struggle, style, emptyMap(), firebaseDocId)
  
  // Calculate total swap count from swapCounts map
  fun totalSwapCount(): Int = swapCounts.values.sum()
}
