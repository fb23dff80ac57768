package deleteaccount

import base.BaseViewModel

/**
 * View model of the account settings screens (password, deletion); they keep no state of their
 * own beyond the base loading flag.
 */
class DeleteAccountViewModel : BaseViewModel()
