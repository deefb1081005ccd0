// Stand-in for the Bravovia SDK's io.bravovia.extensions.Config, written from this app's callers
// (io.bravovia.extensions' config and ConfigHolder): nothing reads a member of it, so it holds none.
package io.bravovia.extensions

class Config
