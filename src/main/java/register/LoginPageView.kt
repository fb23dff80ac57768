package register

/**
 * A login screen that RegisterPresenter drives.
 */
interface LoginPageView
