/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel

class ConversationViewModel2: ViewModel()
