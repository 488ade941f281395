/**
 * A plain stand-in for the ad-content SDK, not the SDK: no registry serves the SDK, so these
 * classes only record what the app hands them, and each page's fragment just names its page and
 * scene.
 */
package com.kwad.sdk.api;
