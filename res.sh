#!/usr/bin/env bash
# Run by the build (pom.xml): Maven puts no AAR on a class path, so this unpacks each AAR that
# maven-dependency-plugin copied to target/aar, puts its classes in target/classes (test-scope ones
# in target/test-classes), packs src/main/res with the AARs' resources into target/app.ap_ with
# Debian's aapt, and compiles the AARs' R classes. The app's and androidx.fragment's R are committed.
set -euo pipefail
cd target
rm -rf aar-x r && mkdir -p aar-x r
res=() packages=()
for aar in aar/*/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  classes=classes; [[ $aar == aar/test/* ]] && classes=test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"; done
  if [ -d "$dir/res" ]; then
    # aapt v1 does not read the <id name="x"/> shorthand
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res+=(-S "$dir/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  [[ -s $dir/R.txt && $package != androidx.fragment ]] && packages+=("$package")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J r --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm r/com/privilor/theeventapp/R.java
javac -nowarn -d classes $(find r -name R.java)
