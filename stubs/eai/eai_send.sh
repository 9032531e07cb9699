#!/bin/sh
# Stand-in for the EAI sender that ShcFileUtil.sendEAIFile runs (<this> <interface id> -DS <yyyyMMdd> -DT <yyyyMMdd>).
# The EAI host is not here: it takes the request and reports it on stdout, which ShcFileUtil logs.
echo "EAI $1 send requested: from $3 to $5"
