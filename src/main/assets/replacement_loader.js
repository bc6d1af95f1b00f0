// Replaces "var contents = loaderAsset.contents;" in an HTML5 resource's loader.js
var contents = loaderAsset.contents || [];
