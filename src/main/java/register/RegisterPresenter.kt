package register

/**
 * Register flow of a login screen; the screens create it with themselves as its view.
 */
class RegisterPresenter(val view: LoginPageView)
