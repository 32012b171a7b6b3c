package web

/**
 * Helper for the app's web content, bound in the singleton component by AppModule.provideWebHelper;
 * none of its callers use a member of it yet.
 */
class WrapperUtils
