// Stand-in for firebase-common-ktx's Firebase object (not served here): the receiver of the
// Firebase.firestore and Firebase.analytics extensions.
package com.google.firebase.ktx

object Firebase
